package com.app.core.common;

/**
 * An item that ItemHolder and ItemRef carry; it declares nothing of its own.
 */
public interface Item {
}
