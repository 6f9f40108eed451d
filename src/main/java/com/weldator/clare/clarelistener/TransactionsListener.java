/*
 * Callback that receives a token, a row and a position as strings.
 */
package com.weldator.clare.clarelistener;

public interface TransactionsListener {
    void onTransactions(String token,String row,String position);
}
