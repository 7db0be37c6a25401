/*
 * Declares a Serializable class with no properties, so its instances carry no data.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class CommonBean : Serializable
