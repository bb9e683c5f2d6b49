/*
 * Stands in for the editor engine's native storage of a media item (xpkCoreSdk, which the host
 * lacks): numbered values, byte arrays and arrays of longs kept per object in Java; a copy starts
 * with its source's values. A missing value reads as 0 or null, a missing array entry as -1.
 */
package com.rd.xpk.editor.modal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(MediaObject.class)
public class ShadowMediaObject {
    private final Map<Integer, Long> values = new HashMap<>();
    private final Map<Integer, byte[]> bytes = new HashMap<>();
    private final Map<Integer, List<Long>> arrays = new HashMap<>();

    @Implementation
    protected void native_setup(MediaObject copyFrom) {
        if (copyFrom != null) {
            ShadowMediaObject from = Shadow.extract(copyFrom);
            values.putAll(from.values);
            bytes.putAll(from.bytes);
            for (Map.Entry<Integer, List<Long>> e : from.arrays.entrySet()) {
                arrays.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    @Implementation
    protected void native_finalize() {
        values.clear();
        bytes.clear();
        arrays.clear();
    }

    @Implementation
    protected int native_setData(int id, byte[] value) {
        bytes.put(id, value);
        return 0;
    }

    @Implementation
    protected void native_setData(int id, int value) {
        values.put(id, (long) value);
    }

    @Implementation
    protected void native_setData(int id, long value) {
        values.put(id, value);
    }

    /** An index out of range appends. */
    @Implementation
    protected void native_setArrayData(int arrayID, int index, long value) {
        List<Long> a = array(arrayID);
        if (index < 0 || index >= a.size()) {
            a.add(value);
        } else {
            a.set(index, value);
        }
    }

    @Implementation
    protected int native_removeArrayData(int id) {
        array(id).clear();
        return 0;
    }

    @Implementation
    protected long native_getArrayData(int arrayID, int offset) {
        List<Long> a = array(arrayID);
        return offset >= 0 && offset < a.size() ? a.get(offset) : -1;
    }

    @Implementation
    protected int native_getArrayDataSize(int arrayID) {
        return array(arrayID).size();
    }

    @Implementation
    protected int native_getInteger(int id) {
        return (int) native_getLong(id);
    }

    @Implementation
    protected long native_getLong(int id) {
        Long v = values.get(id);
        return v == null ? 0 : v;
    }

    @Implementation
    protected byte[] native_getByteArray(int id) {
        return bytes.get(id);
    }

    private List<Long> array(int id) {
        List<Long> a = arrays.get(id);
        if (a == null) {
            arrays.put(id, a = new ArrayList<>());
        }
        return a;
    }
}
