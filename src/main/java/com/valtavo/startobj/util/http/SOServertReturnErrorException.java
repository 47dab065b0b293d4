package com.valtavo.startobj.util.http;

/**
 * The server answered with a non-zero code; the message is the server's own text for the user.
 */
public class SOServertReturnErrorException extends RuntimeException {
    public SOServertReturnErrorException(String message) {
        super(message);
    }
}
