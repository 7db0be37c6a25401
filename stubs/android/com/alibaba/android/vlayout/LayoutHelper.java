// Stand-in for vlayout (not served): how an adapter's items are laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
