/*
 * Static facade over the configuration delegate for seasons and for the days assigned to them.
 * Seasons travel as SeasonTo objects and are flattened into TextItem lists or an attribute map.
 * Days arrive as Date values, are converted to Calendar for DayTo and are listed back as LongItem
 * pairs of day date and season. Some methods print and swallow internal errors while others
 * propagate them, and that decides where a caller has to handle failures.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.SeasonTariffiedException;
import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.season.to.SeasonTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.LongItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SeasonController {
    private static ConfigurationFacadeDelegate delegate = SpringFacadeFactory.getConfigurationFacadeDelegate();
    /**
     * Shared by all findSeason calls; each call overwrites id, name and description and returns
     * this same instance.
     */
    private static HashMap<String, Object> attributes = new HashMap<String, Object>();

    private SeasonController() {

    }

    /**
     * If showSeasons fails, the error is printed and an empty vector is returned.
     */
    public static Vector seasonList() {
        Vector<TextItem> items = new Vector<TextItem>();
        try {
            Collection seasons = delegate.showSeasons();
            Iterator iter = seasons.iterator();
            for (int i = 0; iter.hasNext(); i++) {
                SeasonTo season = (SeasonTo)iter.next();
                items.add(new TextItem(season.getSeasonId(), season.getName()));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return items;

    }

    public static Serializable createSeason(String name, String description) throws InternalErrorException {
        // The SeasonTo is built with a null id, and the result is the id of the object the
        // delegate returns.
        return delegate.createSeason(new SeasonTo(null, name, description)).getSeasonId();
    }

    public static void updateSeason(Long seasonId, String name, String description) throws InternalErrorException {
        delegate.updateSeason(new SeasonTo(seasonId, name, description));
    }

    public static void deleteSeason(Long seasonId) throws SeasonTariffiedException, InstanceNotFoundException,
            InternalErrorException {
        // Looks the season up first and passes that fetched object to deleteSeason.
        SeasonTo season = delegate.findSeason(seasonId);
        delegate.deleteSeason(season);
    }

    public static HashMap findSeason(Long seasonId) throws InstanceNotFoundException,
            InternalErrorException {
        SeasonTo season = delegate.findSeason(seasonId);
        attributes.put("id", seasonId);
        attributes.put("name", season.getName());
        attributes.put("description", season.getDescription());
        return attributes;
    }

    /**
     * Assigns seasonId to each Date in days. One Calendar is reused for every day, and each
     * failure is printed and skipped, so the loop goes on: for three days where the second fails,
     * the first and third are still updated.
     */
    public static void updateDaySeasons(Collection days, Long seasonId) {
        Calendar calendar = Calendar.getInstance();
        Iterator iter = days.iterator();
        for (int i = 0; iter.hasNext(); i++) {
            calendar.setTime((Date)iter.next());
            try {
                delegate.updateDaySeason(new DayTo(calendar, seasonId));
            } catch (InternalErrorException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike updateDaySeasons, the first failure stops the loop and propagates, so the days before
     * it have already been cleared and the later ones are untouched.
     */
    public static void removeDaySeasons(Collection days) throws SeasonTariffiedException, InstanceNotFoundException, InternalErrorException {
        Calendar calendar = Calendar.getInstance();
        Iterator iter = days.iterator();
        for (int i = 0; iter.hasNext(); i++) {
            calendar.setTime((Date)iter.next());
            delegate.deleteDaySeason(calendar);
        }
    }

    /**
     * Lists every day the delegate returns together with its season; an internal error is printed
     * and leaves an empty vector.
     */
    public static Vector dayList() {
        Vector<LongItem> items = new Vector<LongItem>();
        try {
            Collection days = delegate.showDays();
            Iterator iter = days.iterator();
            for (int i = 0; iter.hasNext(); i++) {
                DayTo day = (DayTo)iter.next();
                items.add(new LongItem(day.getDayDate(), day.getSeason()));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Same as dayList but limited to the days of one season.
     */
    public static Vector seasonDayList(Long seasonId) {
        Vector<LongItem> items = new Vector<LongItem>();
        try {
            Collection days = delegate.showSeasonDays(seasonId);
            Iterator iter = days.iterator();
            for (int i = 0; iter.hasNext(); i++) {
                DayTo day = (DayTo)iter.next();
                items.add(new LongItem(day.getDayDate(), day.getSeason()));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return items;
    }
}
