package com.dordazo.model;

/**
 * The chat server's address as the choose-server call returns it: data is AES-encrypted JSON that
 * {@link SocketConfiguration} reads once decrypted.
 */
public class SocketURL {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
