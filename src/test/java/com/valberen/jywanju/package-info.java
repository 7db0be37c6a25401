/** One graphics mode for every Robolectric test here, so that they share one sandbox. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.valberen.jywanju;

import org.robolectric.annotation.GraphicsMode;
