package com.alnelio.positionselect;

import com.alnelio.db.DbUtil;
import com.alnelio.positionselect.data.AdministrativeAreaLocalDBProvider;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.model.AdministrativeArea;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/**
 * The regions kept on the phone: provinces, cities and counties in one table, towns in another;
 * a level is read back by its parent's code.
 */
@RunWith(AppTestRunner.class)
public class RegionStoreTest {

    @After
    public void closeDb() {
        DbUtil.resetDb();
    }

    private static List<AdministrativeArea> children(long parentCode) {
        final AtomicReference<List<AdministrativeArea>> result = new AtomicReference<>();
        AdministrativeAreaLocalDBProvider.getInstance().getDirectChildrenAreas(parentCode, new AdministrativeAreaProvider.LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                result.set(areas);
            }

            @Override
            public void onLoadAreasFailure(int errorCode) {
                result.set(new ArrayList<AdministrativeArea>());
            }
        });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void savedRegionsAreReadBackByLevel() {
        AdministrativeAreaLocalDBProvider.getInstance().saveAreas(Arrays.asList(
                new AdministrativeArea("Henan", 410000L, 2, "Henan", "henan", 0L, 1, false),
                new AdministrativeArea("Zhengzhou", 410100L, 4, "Zhengzhou", "zhengzhou", 410000L, 1, false),
                new AdministrativeArea("Kaifeng", 410200L, 4, "Kaifeng", "kaifeng", 410000L, 1, false),
                new AdministrativeArea("Erqi", 410103L, 8, "Erqi", "erqi", 410100L, 1, false)));
        TestServer.await(() -> children(410100L).size() == 1);

        List<String> cities = new ArrayList<>();
        for (AdministrativeArea city : children(410000L)) {
            cities.add(city.getName());
        }
        java.util.Collections.sort(cities);
        assertEquals(Arrays.asList("Kaifeng", "Zhengzhou"), cities);
        assertEquals("Erqi", children(410100L).get(0).getName());
        // Nothing is stored under Kaifeng.
        assertEquals(0, children(410200L).size());
    }
}
