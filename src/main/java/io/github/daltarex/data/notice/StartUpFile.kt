/*
 * Serializable file record; all five properties lack defaults, so decoding requires every key
 * present.
 */
package io.github.daltarex.data.notice

import kotlinx.serialization.Serializable

@Serializable
data class StartUpFile(
    val contentId: Int,
    val division: String,
    val fileExtension: String,
    val fileOriginName: String,
    val fileSize: Long
)
