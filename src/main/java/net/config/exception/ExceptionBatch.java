package net.config.exception;

import java.util.ArrayList;
import java.util.HashMap;

/** One batch of stored exceptions: their md5 keys and, in the same order, their report entries. */
public class ExceptionBatch {
    public ArrayList<String> md5s = new ArrayList<>();
    /**
     * entries.get(i) belongs to md5s.get(i), so both lists must grow and shrink together.
     */
    public ArrayList<HashMap<String, Object>> entries = new ArrayList<>();
}
