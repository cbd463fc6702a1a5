/*
 * Decodes a sample startup notice response and checks that regDate parses into LocalDateTime and
 * that each notice keeps its file list.
 */
package io.github.daltarex

import io.github.daltarex.data.notice.StartUpResponse
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json

class StartUpResponseTest {
    @Test
    fun decodesNoticesWithRegDateAndFiles() {
        val json = """{"code": 200, "data": {"content": {"list": [
            {"boardTitle": "Exam week", "boardContent": "Library opens 24h", "regDate": "2026-12-01T09:30:00",
             "userId": "admin", "fileList": [{"contentId": 1, "division": "notice", "fileExtension": "pdf",
             "fileOriginName": "schedule.pdf", "fileSize": 3000000000}]},
            {"boardTitle": "Holiday", "boardContent": "Closed", "regDate": "2026-12-20T18:00:00", "userId": "admin", "fileList": []}
        ]}}}"""
        val notices = StartUpNoticesResult(true, Json.decodeFromString<StartUpResponse>(json).data.content.list).notices
        assertEquals(listOf(LocalDateTime(2026, 12, 1, 9, 30), LocalDateTime(2026, 12, 20, 18, 0)), notices.map { it.regDate })
        // 3,000,000,000 is above Int.MAX_VALUE (2,147,483,647), so this checks that fileSize
        // decodes as a Long without overflow.
        assertEquals(3_000_000_000L, notices[0].fileList.single().fileSize)
        // An empty fileList in the JSON must decode to an empty list.
        assertEquals(emptyList(), notices[1].fileList)
    }
}
