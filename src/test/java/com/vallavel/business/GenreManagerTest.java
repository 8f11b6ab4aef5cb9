/*
 * Robolectric tests of GenreManager: the root and sub-genre lists it fetches, and the radio list
 * for a genre, which depends on the default Locale. A repeat call must return the very same list
 * object, which shows that results are cached per genre id. The names helper keeps list order, so
 * every assertion also checks order.
 */
package com.vallavel.business;

import com.vallavel.TestSupport;
import com.vallavel.business.managers.GenreManager;
import com.vallavel.domain.Genre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class GenreManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static List<String> names(List<Genre> genres) {
        return genres.stream().map(Genre::getName).collect(Collectors.toList());
    }

    @Test
    public void rootAndSubGenresAreCachedPerId() {
        GenreManager manager = GenreManager.getInstance();
        List<Genre> roots = manager.fetchRootGenre().toBlocking().first();
        assertEquals(Arrays.asList("Rock", "Jazz", "Electronic", "Pop"), names(roots));
        assertSame(roots, manager.fetchRootGenre().toBlocking().first());

        List<Genre> jazz = manager.fetchSubGenre(roots.get(1).getId()).toBlocking().first();
        assertEquals(Arrays.asList("Bebop", "Jazz Fusion"), names(jazz));
        // Jazz is the second root, and its id is expected to be 2, so the literal id 2 must give
        // back the same cached list object.
        assertSame(jazz, manager.fetchSubGenre(2).toBlocking().first());
        assertEquals(Arrays.asList("Indie Rock", "Classic Rock"), names(manager.fetchSubGenre(1).toBlocking().first()));
    }

    @Test
    public void radiosOfAGenreInTheCountry() {
        // Locale.setDefault changes the whole JVM's default. With US, genre 21 gives only
        // bluebird-jazz; with France, genre 2 gives only jazz-riviera.
        Locale.setDefault(Locale.US);
        assertEquals(Arrays.asList("bluebird-jazz"),
                RadioManagerTest.uids(GenreManager.getInstance().fetchRadioListForGenre(21).toBlocking().first()));
        Locale.setDefault(Locale.FRANCE);
        assertEquals(Arrays.asList("jazz-riviera"),
                RadioManagerTest.uids(GenreManager.getInstance().fetchRadioListForGenre(2).toBlocking().first()));
    }
}
