// Stand-in for the card SDK's card entry (com.ralvario.finosdk, served by no registry): one card
// that the card list offers, by name.
package com.ralvario.finosdk.models;

public class CardInfo {

    private String name;

    public CardInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
