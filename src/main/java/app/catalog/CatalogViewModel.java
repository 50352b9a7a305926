/*
 * Holds the catalog screen's data. Each requestStamps call reads user and filter preferences,
 * turns them into query parameters and publishes a new Listing from StampsListingFactory.
 * pagedList, networkState and refreshState are switchMap views over that one listing, so a new
 * Listing moves all three observers onto its sources at once. The remaining mutable holders are
 * paired with read-only LiveData fields and are not set in this class.
 */
package app.catalog;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.api.StampListResponse;
import app.category.Category;
import app.category.CollectionItem;
import app.profile.User;
import app.profile.UserLocation;
import app.profile.UserPage;
import app.profile.UserRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.Listing;
import app.util.Event;
import app.util.Result;
import app.utilities.NetworkState;
import app.utilities.PrefsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import o.t.b.h_2;

public final class CatalogViewModel extends BaseViewModel {
    public final StampsRepository stampsRepository;
    public final UserRepository userRepository;
    public final MutableLiveData<Event<Result<UserPage>>> refreshTrigger;
    public final MutableLiveData<User> user;
    /**
     * This is the single source for the three derived streams. In this class only requestStamps
     * writes it, through setValue, which LiveData requires on the main thread.
     */
    public final MutableLiveData<Listing<CollectionItem>> listing;
    public final LiveData<androidx.paging.PagedList<CollectionItem>> pagedList;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final MutableLiveData<Event<Result<UserLocation>>> stampsResult;
    public final LiveData<Event<Result<UserLocation>>> stampsResultLive;
    public final MutableLiveData<UserLocation> selectedStamp;
    public final LiveData<UserLocation> selectedStampLive;
    public final MutableLiveData<Event<Result<StampListResponse>>> countriesResult;
    public final LiveData<Event<Result<StampListResponse>>> countriesResultLive;
    public final MutableLiveData<List<Category>> themes;
    public final LiveData<List<Category>> themesLive;

    public CatalogViewModel(StampsRepository stampsRepository, UserRepository userRepository) {
        h_2.e(stampsRepository, "stampsRepository");
        h_2.e(userRepository, "userRepository");
        this.stampsRepository = stampsRepository;
        this.userRepository = userRepository;
        this.refreshTrigger = new MutableLiveData<>();
        this.user = new MutableLiveData<>();
        this.listing = new MutableLiveData<>();
        // switchMap stops following the previous Listing's pagedList when a new Listing arrives,
        // so an old page source can no longer emit here.
        LiveData pagedListData = Transformations.switchMap(this.listing, PagedListMapper.pagedListMapper);
        h_2.d(pagedListData, "Transformations.switchMa\u2026Listing) { it.pagedList }");
        this.pagedList = pagedListData;
        LiveData networkStateData = Transformations.switchMap(this.listing, StateMapper.networkStateMapper);
        h_2.d(networkStateData, "Transformations.switchMa\u2026ting) { it.networkState }");
        this.networkState = networkStateData;
        LiveData refreshStateData = Transformations.switchMap(this.listing, StateMapper.refreshStateMapper);
        h_2.d(refreshStateData, "Transformations.switchMa\u2026ting) { it.refreshState }");
        this.refreshState = refreshStateData;
        this.stampsResult = new MutableLiveData<>();
        // Each Live field is the same object as its mutable twin, typed as LiveData so that
        // readers get no setter.
        this.stampsResultLive = this.stampsResult;
        this.selectedStamp = new MutableLiveData<>();
        this.selectedStampLive = this.selectedStamp;
        this.countriesResult = new MutableLiveData<>();
        this.countriesResultLive = this.countriesResult;
        this.themes = new MutableLiveData<>();
        this.themesLive = this.themes;
    }

    public final void requestStamps() {
        MutableLiveData<Listing<CollectionItem>> listingData = this.listing;
        StampsRepository repository = this.stampsRepository;
        // This scope is handed to the factory; viewModelScope is cancelled when the view model is
        // cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        Objects.requireNonNull(repository);
        h_2.e(scope, "scope");
        app.client.catalog.CatalogService api = repository.api;
        PrefsProvider prefs = repository.prefs;
        SharedPreferences filterPrefs = prefs.filterPrefs;
        SharedPreferences userPrefs = prefs.userPrefs;
        // The home country defaults to 0 when user prefs hold none, and 0 later means no
        // country_id is sent.
        Integer defaultCountry = 0;
        // The getter is picked by comparing this KClass with String, Int, Boolean, Float and Long
        // in turn, and a type matching none throws UnsupportedOperationException. For Integer, the
        // Int branch matches and reads getInt with default 0.
        kotlin.reflect.KClass homeCountryType = Reflection.getOrCreateKotlinClass(Integer.class);
        Object homeCountryValue;
        Integer homeCountry;
        if (h_2.a(homeCountryType, Reflection.getOrCreateKotlinClass(String.class))) {
            homeCountryValue = userPrefs.getString("home_country",
                    (String) (Object) (!((Object) defaultCountry instanceof String) ? null : defaultCountry));
            homeCountry = (Integer) homeCountryValue;
        } else if (h_2.a(homeCountryType, Reflection.getOrCreateKotlinClass(int.class))) {
            homeCountry = userPrefs.getInt("home_country", defaultCountry != null ? defaultCountry.intValue() : -1);
        } else {
            if (h_2.a(homeCountryType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                Boolean defaultBoolean = (Boolean) (Object) (!((Object) defaultCountry instanceof Boolean) ? null : defaultCountry);
                homeCountryValue = userPrefs.getBoolean("home_country", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
            } else if (h_2.a(homeCountryType, Reflection.getOrCreateKotlinClass(float.class))) {
                Float defaultFloat = (Float) (Object) (!((Object) defaultCountry instanceof Float) ? null : defaultCountry);
                homeCountryValue = userPrefs.getFloat("home_country", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
                if (!h_2.a(homeCountryType, Reflection.getOrCreateKotlinClass(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                Long defaultLong = (Long) (Object) (!((Object) defaultCountry instanceof Long) ? null : defaultCountry);
                homeCountryValue = userPrefs.getLong("home_country", defaultLong != null ? defaultLong.longValue() : -1L);
            }
            homeCountry = (Integer) homeCountryValue;
        }
        // country is read the same way from the filter prefs with the home country as its default.
        // For example, home_country 7 stored and no country stored gives country 7.
        kotlin.reflect.KClass countryType = Reflection.getOrCreateKotlinClass(Integer.class);
        Object countryValue;
        Integer country;
        if (h_2.a(countryType, Reflection.getOrCreateKotlinClass(String.class))) {
            countryValue = filterPrefs.getString("country",
                    (String) (Object) (!((Object) homeCountry instanceof String) ? null : homeCountry));
            country = (Integer) countryValue;
        } else if (h_2.a(countryType, Reflection.getOrCreateKotlinClass(int.class))) {
            country = filterPrefs.getInt("country", homeCountry != null ? homeCountry.intValue() : -1);
        } else {
            if (h_2.a(countryType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                Boolean defaultBoolean = (Boolean) (Object) (!((Object) homeCountry instanceof Boolean) ? null : homeCountry);
                countryValue = filterPrefs.getBoolean("country", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
            } else if (h_2.a(countryType, Reflection.getOrCreateKotlinClass(float.class))) {
                Float defaultFloat = (Float) (Object) (!((Object) homeCountry instanceof Float) ? null : homeCountry);
                countryValue = filterPrefs.getFloat("country", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
                if (!h_2.a(countryType, Reflection.getOrCreateKotlinClass(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                Long defaultLong = (Long) (Object) (!((Object) homeCountry instanceof Long) ? null : homeCountry);
                countryValue = filterPrefs.getLong("country", defaultLong != null ? defaultLong.longValue() : -1L);
            }
            country = (Integer) countryValue;
        }
        // Each text filter has its own "no filter" word. stamp_type and format are skipped when
        // equal to Any, and theme when equal to All Themes.
        String str = filterPrefs.getString("stamp_type", "Any");
        // The format default is Stamp, not Any. With no stored format the request still carries
        // format Stamp; only a stored Any drops it.
        String str2 = filterPrefs.getString("format", "Stamp");
        String str3 = filterPrefs.getString("theme", "All Themes");
        // Filters are added on top of prefs.baseParams(). For example, country 12, stamp_type Used
        // and nothing else stored gives the base entries plus country_id 12, emission Used and
        // format Stamp.
        HashMap<String, Object> params = prefs.baseParams();
        // With country 0, country_id is left out entirely; country 12 sends country_id 12.
        if (country == null || country.intValue() != 0) {
            params.put("country_id", country);
        }
        if (str != null && !h_2.a(str, "Any")) {
            params.put("emission", str);
        }
        if (str2 != null && !h_2.a(str2, "Any")) {
            params.put("format", str2);
        }
        // The theme is sent under themes[$any] as the prefs.gson.g result for a one-element list,
        // not as the bare string.
        if (str3 != null && !h_2.a(str3, "All Themes")) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(str3);
            params.put("themes[$any]", prefs.gson.g(arrayList));
        }
        // Publishing the new Listing is what moves the three switchMap chains to it. Each call
        // replaces the previous listing rather than adding to it.
        listingData.setValue(new StampsListingFactory(api, params, scope).createListing());
    }
}
