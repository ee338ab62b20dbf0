/*
 * Detaches a calendar day from its season rather than deleting anything. execute loads the day for
 * the given date and refuses if that season is tariffied. Otherwise it clears the day's season and
 * saves the day.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.SeasonTariffiedException;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.season.dao.SeasonDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;

public class DeleteDaySeasonAction {

	private Calendar dayDate;
    private DayDao dayDao;
    private SeasonDao seasonDao;


    public DeleteDaySeasonAction(Calendar dayDate,
                                 DayDao dayDao,
                                 SeasonDao seasonDao) {
        this.dayDate = dayDate;
        this.dayDao = dayDao;
        this.seasonDao = seasonDao;
    }

    public void execute()
    throws SeasonTariffiedException,
           InstanceNotFoundException,
           InternalErrorException {

        DayTo day = dayDao.find(dayDate);

        if (seasonDao.isTariffied(day.getSeason())) {
            // The exception carries the full season record, so a second lookup fetches it by the
            // day's season value. Only this rejection path calls seasonDao.find.
            throw new SeasonTariffiedException(seasonDao.find(day.getSeason()));
        }

        // Setting the season to null and then updating keeps the day record but drops its link to
        // the season.
        day.setSeason(null);
        dayDao.update(day);
    }
}
