/*
 * Describes one game entry; Serializable, with premiumAccess its only mutable field.
 */
package com.evrevel.games.rszerotwo.remote

import java.io.Serializable

data class GameItem(
    val id: Int,
    val titleImg: String,
    val title: String,
    val description: String,
    val url: String,
    var premiumAccess: Boolean
): Serializable
