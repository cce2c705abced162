/*
 * Names which thread something runs on: none, the main thread, or GL.
 */
package com.norvero.core.messages.messageBase;

public enum ThreadType { NONE, MAIN, GL }
