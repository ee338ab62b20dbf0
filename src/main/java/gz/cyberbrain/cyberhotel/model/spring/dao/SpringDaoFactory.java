package gz.cyberbrain.cyberhotel.model.spring.dao;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.board.dao.BoardDao;
import gz.cyberbrain.cyberhotel.model.card.dao.CardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.employee.dao.EmployeeDao;
import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.price.dao.PriceDao;
import gz.cyberbrain.cyberhotel.model.pricetype.dao.PriceTypeDao;
import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.role.dao.RoleDao;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.roomtype.dao.RoomTypeDao;
import gz.cyberbrain.cyberhotel.model.season.dao.SeasonDao;
import gz.cyberbrain.cyberhotel.model.user.dao.UserDao;
import gz.cyberbrain.cyberhotel.model.wash.dao.WashDao;

import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * It implements the factory method pattern for creating the DAO objects with the
 * SpringFramework.
 */
public class SpringDaoFactory {

    /**
     * It is the container with the beans to use in the dao package.
     */
    private static ApplicationContext context = new ClassPathXmlApplicationContext
            (new String[] {"applicationContext.xml"});

    /**
     * This constructor prevents the instantiation of the factory out the class.
     */
    private SpringDaoFactory() {
    }

    /**
     * It obtain the datasource.
     * @return the datasource.
     */
    public static DataSource getDataSource() {
        // The context is built once, when this class loads, from applicationContext.xml on the
        // classpath. If that fails, class initialisation fails and no getter here can be used.
        // Each name passed to getBean must match a bean id in that file. An unknown id throws
        // NoSuchBeanDefinitionException, and a bean of another type fails on the cast.
        return (DataSource) context.getBean("dataSource");
    }

    /**
     * It obtains an address data access object.
     * @return an instance of an address data access object.
     */
    public static AddressDao getAddressDao() {
        // Spring beans are singletons unless the XML declares another scope, so every call may
        // hand back the same DAO instance to all callers.
        return (AddressDao) context.getBean("addressDao");
    }

    /**
     * It obtains a bank data access object.
     * @return an instance of an bank data access object.
     */
    public static BankDao getBankDao() {
        return (BankDao) context.getBean("bankDao");
    }

    /**
     * It obtains a card data access object.
     * @return an instance of a card data access object.
     */
    public static CardDao getCardDao() {
        return (CardDao) context.getBean("cardDao");
    }

    /**
     * It obtains a room data access object.
     * @return an instance of a room data access object.
     */
    public static RoomDao getRoomDao() {
        return (RoomDao) context.getBean("roomDao");
    }

    /**
     * It obtains a room type data access object.
     * @return an instance of a room type data access object.
     */
    public static RoomTypeDao getRoomTypeDao() {
        return (RoomTypeDao) context.getBean("roomTypeDao");
    }

    /**
     * It obtains a board data access object.
     * @return an instance of a board data access object.
     */
    public static BoardDao getBoardDao() {
        return (BoardDao) context.getBean("boardDao");
    }

    /**
     * It obtains a price type data access object.
     * @return an instance of a price type data access object.
     */
    public static PriceTypeDao getPriceTypeDao() {
        return (PriceTypeDao) context.getBean("priceTypeDao");
    }

    /**
     * It obtains a season data access object.
     * @return an instance of a season data access object.
     */
    public static SeasonDao getSeasonDao() {
        return (SeasonDao) context.getBean("seasonDao");
    }

    /**
     * It obtains a concept data access object.
     * @return an instance of a concept data access object.
     */
    public static ConceptDao getConceptDao() {
        return (ConceptDao) context.getBean("conceptDao");
    }

    /**
     * It obtains a agency data access object.
     * @return an instance of a agency data access object.
     */
    public static ClientDao getAgencyDao() {
        // Agency, company and particular DAOs share the ClientDao type; only the bean id tells
        // them apart, so callers pick the client kind by the getter they call.
        return (ClientDao) context.getBean("agencyDao");
    }

    /**
     * It obtains a company data access object.
     * @return an instance of a company data access object.
     */
    public static ClientDao getCompanyDao() {
        // Same interface as the agency DAO; this getter returns the bean registered as companyDao.
        return (ClientDao) context.getBean("companyDao");
    }

    /**
     * It obtains a particular data access object.
     * @return an instance of a particular data access object.
     */
    public static ClientDao getParticularDao() {
        // Same interface as the agency DAO; this getter returns the bean registered as
        // particularDao.
        return (ClientDao) context.getBean("particularDao");
    }

    /**
     * It obtains a day data access object.
     * @return an instance of a day data access object.
     */
    public static DayDao getDayDao() {
        return (DayDao) context.getBean("dayDao");
    }

    /**
     * It obtains an employee data access object.
     * @return an instance of an employee data access object.
     */
    public static EmployeeDao getEmployeeDao() {
        return (EmployeeDao) context.getBean("employeeDao");
    }

    /**
     * It obtains an user data access object.
     * @return an instance of an user data access object.
     */
    public static UserDao getUserDao() {
        return (UserDao) context.getBean("userDao");
    }

    /**
     * It obtains an role data access object.
     * @return an instance of an role data access object.
     */
    public static RoleDao getRoleDao() {
        return (RoleDao) context.getBean("roleDao");
    }

    /**
     * It obtains a reservation data access object.
     * @return an instance of a reservation data access object.
     */
    public static ReservationDao getReservationDao() {
        return (ReservationDao) context.getBean("reservationDao");
    }

    /**
     * It obtains a request data access object.
     * @return an instance of a request data access object.
     */
    public static RequestDao getRequestDao() {
        return (RequestDao) context.getBean("requestDao");
    }

    /**
     * It obtains a owe data access object.
     * @return an instance of a owe data access object.
     */
    public static OweDao getOweDao() {
        return (OweDao) context.getBean("oweDao");
    }

    /**
     * It obtains a price data access object.
     * @return an instance of a price data access object.
     */
    public static PriceDao getPriceDao() {
        return (PriceDao) context.getBean("priceDao");
    }

    /**
     * It obtains a invoice data access object.
     * @return an instance of a invoice data access object.
     */
    public static InvoiceDao getInvoiceDao() {
        return (InvoiceDao) context.getBean("invoiceDao");
    }

    /**
     * It obtains a wash data access object.
     * @return an instance of a wash data access object.
     */
    public static WashDao getWashDao() {
        return (WashDao) context.getBean("washDao");
    }
}
