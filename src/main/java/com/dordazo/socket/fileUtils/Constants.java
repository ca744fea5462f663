/*
 * Groups action strings in the nested ACTION interface, whose fields are implicitly public, static
 * and final.
 */
package com.dordazo.socket.fileUtils;

/**
 * Intent actions understood by {@link ForegroundService}.
 */
public class Constants {

    /**
     * Each value is this package's name, ".action." and a lowercase command.
     */
    public interface ACTION {
        String STARTFOREGROUND_ACTION = "com.dordazo.socket.fileUtils.action.startforeground";
        String PREV_ACTION = "com.dordazo.socket.fileUtils.action.prev";
        String PLAY_ACTION = "com.dordazo.socket.fileUtils.action.play";
        String NEXT_ACTION = "com.dordazo.socket.fileUtils.action.next";
        String STOPFOREGROUND_ACTION = "com.dordazo.socket.fileUtils.action.stopforeground";
    }
}
