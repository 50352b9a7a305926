/*
 * Checks that each model class comes back unchanged from both Gson and a Parcel. For every sample,
 * check builds an instance of the given type with gson.c and requires gson.g of that instance to
 * give the same JSON tree as the sample. It then writes the instance to a Parcel and reads it back
 * through the class's CREATOR. The Parcel must be read to its last byte, and the result must
 * serialise exactly as the original did. The bare samples leave optional keys out, so absent
 * values have to survive both trips as well.
 */
package app

import android.os.Parcel
import android.os.Parcelable
import app.billing.PurchaseRecord
import app.category.Category
import app.collection.CreateUserStampRequest
import app.collection.PagedUserStamps
import app.collection.UserStamp
import app.profile.User
import app.profile.UserPage
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each Parcelable reads and writes the JSON names its annotations give, and comes back whole,
 * nulls included, from a Parcel.
 */
@RunWith(RobolectricTestRunner::class)
class ModelJsonParcelTest {
    /**
     * Taken from the app's Koin graph, so the samples go through the same Gson setup the network
     * services use.
     */
    private val gson = koin().get<GsonConverterFactory>().gson

    private val stamp = """{"id":7,"name":"Blue Tit","country_id":1,"emission":"Definitive","format":"Stamp","themes":["Birds","Art"],"series_id":2}"""
    /**
     * Only the three keys the full sample starts with, so every other stamp field stays unset.
     */
    private val bareStamp = """{"id":8,"name":"Ferry","country_id":3}"""
    private val user = """{"id":"user-1","email":"a@b.c","email_verified":true,"name":"Ada","photo_url":"p","phone":"1",
        "disabled":false,"last_signin_at":"t1","created_at":"t2","updated_at":"t3","total_stamps":4,"total_countries":2,
        "total_stamps_wishlist":1,"total_collections":5,"city":"Lyon","country":"FR","country_name":"France","bio":"b"}"""
    /**
     * Keeps only id and the four string fields, which are present but empty.
     */
    private val bareUser = """{"id":"user-2","city":"","country":"","country_name":"","bio":""}"""
    private val userStamp = """{"id":1,"user_id":"user-1","stamp_id":7,"stamp":$stamp,"is_owned":true,"created_at":"c","updated_at":"u"}"""
    /**
     * Same shape as userStamp without is_owned, and with the bare stamp nested inside.
     */
    private val bareUserStamp = """{"id":2,"user_id":"user-1","stamp_id":8,"stamp":$bareStamp,"created_at":"c","updated_at":"u"}"""

    @Test
    fun modelsKeepTheirJsonNamesAndSurviveAParcel() {
        check(user, User::class.java)
        check(bareUser, User::class.java)
        check("""{"total":2,"limit":30,"skip":0,"data":[$user,$bareUser]}""", UserPage::class.java)
        // A page with no "data" key, so a missing list must survive serialisation and the Parcel.
        check("""{"total":0,"limit":30,"skip":0}""", UserPage::class.java)
        check(userStamp, UserStamp::class.java)
        check(bareUserStamp, UserStamp::class.java)
        check("""{"total":2,"limit":30,"skip":30,"data":[$userStamp,$bareUserStamp]}""", PagedUserStamps::class.java)
        check("""{"total":0,"limit":30,"skip":0}""", PagedUserStamps::class.java)
        // The request body only has these two keys, in snake_case.
        check("""{"stamp_id":7,"is_owned":false}""", CreateUserStampRequest::class.java)
        check("""{"order_id":"GPA.1","product_id":"coffee","purchased_at":"2026-12-16T10:00:00Z","purchase_token":"tok","auto_renewing":true}""",
            PurchaseRecord::class.java)
        check("""{"id":3,"name":"Birds","stamps_count":11,"emoji":"🐦"}""", Category::class.java)
        // A category without stamps_count and emoji, the counterpart of the full one above.
        check("""{"id":4,"name":"Art"}""", Category::class.java)
    }

    private fun check(json: String, type: Class<out Parcelable>) {
        val value: Parcelable = gson.c(json, type)
        // The comparison is between parsed trees, not strings, so key order and spacing don't
        // matter. A renamed key, a dropped key or an extra key written back still fails, and the
        // message names the type.
        assertEquals(type.simpleName, JsonParser.parseString(json), JsonParser.parseString(gson.g(value)))
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // getField finds only a public field, and get(null) reads it as a static one, so the class
        // must expose CREATOR that way.
        val back = (type.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel)
        // If the reader skips or repeats a field that writeToParcel wrote, the position stops
        // short of the written size or runs past it.
        assertEquals(type.simpleName, parcel.dataSize(), parcel.dataPosition())
        // The two Gson strings are compared instead of calling equals, so types without value
        // equality are still compared field by field.
        assertEquals(type.simpleName, gson.g(value), gson.g(back))
        parcel.recycle()
    }
}
