/*
 * Contract for card-based pagers: base elevation, card view at a position and card count.
 */
package com.valberen.jywanju.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 4;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
