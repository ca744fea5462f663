/*
 * Holds the three parts of the chat server address, each settable and readable as text. The port
 * is a String, so it is joined into the URL as-is without any numeric check.
 */
package com.dordazo.model;

/**
 * The decrypted chat server address: the socket URL is proto://host:port/.
 */
public class SocketConfiguration {

    private String proto;
    private String host;
    private String port;

    public String getProto() {
        return proto;
    }

    public void setProto(String proto) {
        this.proto = proto;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
