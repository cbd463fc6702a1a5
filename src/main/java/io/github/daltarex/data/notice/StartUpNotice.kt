/*
 * Holds one notice's title, content, poster id and attached files, serializable with
 * kotlinx.serialization.
 */
package io.github.daltarex.data.notice

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * regDate is written and read as ISO-8601 local date-time text, with no time zone.
 */
@Serializable
data class StartUpNotice (
    val boardTitle : String,
    val boardContent : String,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val regDate : LocalDateTime,
    val userId : String,
    val fileList : List<StartUpFile>
)
