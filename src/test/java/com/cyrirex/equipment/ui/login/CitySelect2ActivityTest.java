/*
 * Checks that the city picker offers the located city. A shadow Geocoder resolves any coordinates
 * to 广东省 and 深圳市, the fine location permission is granted, and a simulated fix is fed to the
 * location manager. The test then waits until the city view becomes enabled, checks that its text
 * joins province and city with a hyphen, and checks that tapping it finishes with result code 1001
 * and the same text under "city".
 */
package com.cyrirex.equipment.ui.login;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = CitySelect2ActivityTest.ShenzhenGeocoder.class)
public class CitySelect2ActivityTest extends AppTestCase {

    /** A geocoder that places every fix in Shenzhen. */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void locatedCityIsOffered() throws Exception {
        // The permission is granted before the activity starts, so the screen can ask for location
        // updates when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        CitySelect2Activity city = start(CitySelect2Activity.class);

        // The provider name comes from getBestProvider with enabledOnly true, so the fix matches a
        // provider the manager reports as enabled.
        Location here = new Location(manager.getBestProvider(new Criteria(), true));
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        shadowOf(manager).simulateLocation(here);
        // The city view's enabled state is the sign that a fix has been turned into a city name.
        waitUntil(() -> city.findViewById(R.id.tv_city).isEnabled());

        assertEquals("广东省-深圳市", ((TextView) city.findViewById(R.id.tv_city)).getText().toString());
        click(city, R.id.tv_city);
        // The province and city text is returned as the "city" extra under result code 1001.
        assertEquals(1001, shadowOf(city).getResultCode());
        assertEquals("广东省-深圳市", shadowOf(city).getResultIntent().getStringExtra("city"));
    }
}
