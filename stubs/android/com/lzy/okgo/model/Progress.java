// Stand-in for OkGo 3.x (not served): state of one transfer.
package com.lzy.okgo.model;

public class Progress {
    /** 0..1 */
    public float fraction;

    public Progress copy() {
        Progress p = new Progress();
        p.fraction = fraction;
        return p;
    }
}
