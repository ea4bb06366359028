package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' DbException (outside library): a failed database call of DbUtils.
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
