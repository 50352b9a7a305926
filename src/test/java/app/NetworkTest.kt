/*
 * Drives the four services from the Koin graph against a MockWebServer. start points the
 * stampclub.backend property at the server before any service is fetched. Each step then queues
 * one canned answer, makes one call, and takes the recorded request to check its method, path,
 * query, headers and body. MockWebServer hands answers and requests out in order, so every answer
 * has to be queued before the call that consumes it. The second test sends a body holding two JSON
 * values and expects the call to fail.
 */
package app

import app.billing.PurchaseRecord
import app.billing.PurchaseService
import app.client.catalog.CatalogService
import app.collection.CreateUserStampRequest
import app.collection.UserStampService
import app.profile.UserService
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/**
 * The Koin graph of ModuleList builds the four services; each call reaches the backend the
 * stampclub.backend setting names, as its annotations say, and its answer is parsed by
 * GsonConverterFactory.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server on its own
     * port.
     */
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // The server must already be started before url gives its address. The address ends in
        // "/", so service paths resolve beneath it.
        System.setProperty("stampclub.backend", server.url("/").toString())
    }

    @After
    fun stop() {
        // The property is cleared before the server goes down, so nothing later in the run keeps
        // pointing at a closed port.
        System.clearProperty("stampclub.backend")
        server.shutdown()
    }

    /**
     * The JSON content type is set on every answer, so the converter reads the body as JSON.
     */
    private fun answer(json: String) = server.enqueue(MockResponse().setBody(json).setHeader("Content-Type", "application/json"))

    @Test
    fun servicesSendWhatTheirAnnotationsSayAndParseTheAnswers() = runBlocking {
        val stamp = """{"id":7,"name":"Blue Tit","country_id":1,"themes":["Birds"]}"""
        val userStamp = """{"id":1,"user_id":"user-1","stamp_id":7,"stamp":$stamp,"is_owned":true,"created_at":"c","updated_at":"u"}"""
        val koin = koin()

        answer("""{"total":1,"limit":30,"skip":0,"data":[$stamp]}""")
        // In Kotlin source, "\$limit" is the literal key $limit. The map's Int values arrive as
        // the query strings "1" and "30".
        val page = koin.get<CatalogService>().listStamps(mapOf("country_id" to 1, "\$limit" to 30))
        assertEquals("Blue Tit", page.items!![0].name)
        var request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/catalog/stamps", request.requestUrl.encodedPath())
        assertEquals("1", request.requestUrl.queryParameter("country_id"))
        assertEquals("30", request.requestUrl.queryParameter("\$limit"))
        assertEquals("application/json", request.getHeader("Accept"))

        answer("""{"total":1,"limit":30,"skip":0,"data":[{"id":"user-1","name":"Ada","city":"Lyon","country":"FR","country_name":"France","bio":"b"}]}""")
        assertEquals("Ada", koin.get<UserService>().fetchUsers("user-1").data!![0].name)
        request = server.takeRequest()
        assertEquals("GET /members/users", "${request.method} ${request.path}")
        // The token given to fetchUsers arrives in the Authorization header exactly as passed,
        // with no prefix.
        assertEquals("user-1", request.getHeader("Authorization"))

        answer(userStamp)
        val created = koin.get<UserStampService>().createUserStamp("token-1", CreateUserStampRequest(7, true))
        assertEquals(7, created.stamp.id)
        request = server.takeRequest()
        assertEquals("POST /members/user_stamps", "${request.method} ${request.path}")
        assertEquals("token-1", request.getHeader("Authorization"))
        // The charset is appended to the body's content type, so the exact header string is
        // checked.
        assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"))
        // CreateUserStampRequest(7, true) is positional; the body must carry it as stamp_id and
        // is_owned.
        assertEquals(JsonParser.parseString("""{"stamp_id":7,"is_owned":true}"""), JsonParser.parseString(request.body.readUtf8()))

        answer(userStamp)
        koin.get<UserStampService>().deleteUserStamp("token-1", "7")
        request = server.takeRequest()
        // request.path includes the query, so this shows the id travels as stamp_id in the query,
        // not in the path. The answer queued above is only there so the call completes.
        assertEquals("DELETE /members/user_stamps?stamp_id=7", "${request.method} ${request.path}")

        answer("""{"total":1,"limit":30,"skip":30,"data":[$userStamp]}""")
        // The caller passes only $skip. The service adds is_owned=true and $sort[updated_at]=-1 on
        // its own, as the checks below show.
        val owned = koin.get<UserStampService>().listOwnedUserStamps("token-1", hashMapOf("\$skip" to 30))
        assertEquals(30, owned.skip)
        request = server.takeRequest()
        assertEquals("/members/user_stamps", request.requestUrl.encodedPath())
        assertEquals("true", request.requestUrl.queryParameter("is_owned"))
        // queryParameter matches the decoded name, so the bracketed key is looked up as written.
        assertEquals("-1", request.requestUrl.queryParameter("\$sort[updated_at]"))
        assertEquals("30", request.requestUrl.queryParameter("\$skip"))

        val purchase = """{"order_id":"GPA.1","product_id":"coffee","purchased_at":"2026-12-16T10:00:00Z","purchase_token":"tok","auto_renewing":false}"""
        answer(purchase)
        koin.get<PurchaseService>().postPurchase("token-1", PurchaseRecord("GPA.1", "coffee", "2026-12-16T10:00:00Z", "tok", false))
        request = server.takeRequest()
        assertEquals("POST /members/purchases", "${request.method} ${request.path}")
        // The posted body must equal the same JSON the answer carries, so each PurchaseRecord
        // field maps to its snake_case key.
        assertEquals(JsonParser.parseString(purchase), JsonParser.parseString(request.body.readUtf8()))
    }

    @Test
    fun anAnswerWithMoreThanOneJsonValueIsRejected() {
        // Two complete objects separated by a space: the call has to fail rather than return the
        // first object.
        answer("""{"data":[]} {"data":[]}""")
        // assertThrows takes a plain block, so the suspending call is wrapped in its own
        // runBlocking.
        assertThrows(IOException::class.java) { runBlocking { koin().get<CatalogService>().listThemes() } }
    }
}
