package com.weldator.ekodmr.ekolistener;

/**
 * Tells the transactions list that a transfer was made, so it reloads.
 */
public interface EkoTransactionsListener {
    void onTransactions(String status, String message, String fid);
}
