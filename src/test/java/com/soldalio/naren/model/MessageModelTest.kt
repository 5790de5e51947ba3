/*
 * Decodes message JSON with Moshi into MessageModel and checks which chat cell toCellEntity picks
 * from the type and is_owner fields. It also checks the text toTimeCellEntity builds from a
 * message time. Every case goes through one shared adapter and the same fixed pair of users, so
 * the tests can check which user a cell carries.
 */
package com.soldalio.naren.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.days
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import recycler.entity.AnnouncementMessageCellEntity
import recycler.entity.LeftGiftMessageCellEntity
import recycler.entity.LeftIconMessageCellEntity
import recycler.entity.LeftTextMessageCellEntity
import recycler.entity.RightImageMessageCellEntity
import recycler.entity.RightTextMessageCellEntity

class MessageModelTest {
    /**
     * KotlinJsonAdapterFactory lets Moshi build MessageModel through its Kotlin constructor, so
     * keys a snippet leaves out fall back to the constructor's defaults; that is why the snippets
     * below can be so short.
     */
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MessageModel::class.java)
    private val me = UserModel(user_id = 1, name = "me")
    private val other = UserModel(user_id = 2, name = "other")

    /**
     * The !! makes a JSON null fail at once. me is passed as the owner's user and other as the
     * related user, which is the split the first test asserts.
     */
    private fun cell(json: String) = adapter.fromJson(json)!!.toCellEntity(me, other)

    @Test
    fun ownMessagesGoRightWithTheUserAndOthersLeftWithTheRelatedUser() {
        // The numeric soldalio_message_id 7 must come out as the string identifier "7".
        val own = cell("""{"soldalio_message_id":7,"type":"text","is_owner":true,"body":"hi"}""")
        assertTrue(own is RightTextMessageCellEntity)
        assertEquals(me, own.user)
        assertEquals("hi", own.bodyText)
        assertEquals("7", own.identifier)
        // Only the side and the user are asserted here, since this snippet has no message id.
        val theirs = cell("""{"type":"text","is_owner":false,"body":"yo"}""")
        assertTrue(theirs is LeftTextMessageCellEntity)
        assertEquals(other, theirs.user)
    }

    @Test
    fun eachTypeGetsItsCell() {
        assertTrue(cell("""{"type":"image","is_owner":true}""") is RightImageMessageCellEntity)
        // With no is_owner key at all, a gift still lands on the left.
        assertTrue(cell("""{"type":"gift"}""") is LeftGiftMessageCellEntity)
        for (type in listOf("exchangeContact", "voiceCall", "videoCall")) {
            // The type is the assertion message, so a failure names the icon type that went wrong.
            assertTrue(type, cell("""{"type":"$type"}""") is LeftIconMessageCellEntity)
        }
        // is_owner true does not move an announcement to a right-side cell; it gets the shared
        // announcement cell and keeps its body.
        val announcement = cell("""{"type":"announcement","is_owner":true,"body":"notice"}""")
        assertTrue(announcement is AnnouncementMessageCellEntity)
        assertEquals("notice", announcement.bodyText)
    }

    @Test
    fun unknownTypeBecomesTheUpgradeAnnouncement() {
        // An unrecognised type drops its own body and shows a fixed upgrade prompt instead.
        val unknown = cell("""{"type":"unknown","body":"secret"}""")
        assertTrue(unknown is AnnouncementMessageCellEntity)
        assertEquals("未知消息类型，请升级至最新版本查看", unknown.bodyText)
    }

    @Test
    fun timeCellSaysTodayYesterdayOrTheDate() {
        val now = DateTimeTz.nowLocal()
        // Formats the time the same way as the server string, so the cell entity parses it back;
        // the expected texts keep only HH:mm.
        fun timeText(time: DateTimeTz) =
            MessageModel(message_time = time.format("yyyy-MM-dd HH:mm:ss")).toTimeCellEntity()!!.bodyText
        assertEquals(now.format("HH:mm"), timeText(now))
        assertEquals("昨天 " + (now - 1.days).format("HH:mm"), timeText(now - 1.days))
        // An older date shows year, month and day with unit characters: 2001-02-03 04:05:06 gives
        // month 2 and day 3 without leading zeros, and the seconds are dropped.
        assertEquals("2001年2月3日 04:05", MessageModel(message_time = "2001-02-03 04:05:06").toTimeCellEntity()!!.bodyText)
        // A model with no message_time yields no time cell at all.
        assertNull(MessageModel().toTimeCellEntity())
    }
}
