package gz.cyberbrain.cyberhotel.model.spring.facade;

import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * It implements the factory method pattern for the facades, which are beans of one Spring
 * context built when this class loads.
 */
public class SpringFacadeFactory {

    /**
     * It is the container with the facade beans.
     */
    private static ApplicationContext context = new ClassPathXmlApplicationContext
            (new String[] {"applicationContext.xml"});

    private SpringFacadeFactory() {
    }

    public static ConfigurationFacadeDelegate getConfigurationFacadeDelegate() {
        return (ConfigurationFacadeDelegate) context.getBean("configurationFacadeDelegate");
    }

    public static ReservationFacadeDelegate getReservationFacadeDelegate() {
        return (ReservationFacadeDelegate) context.getBean("reservationFacadeDelegate");
    }

    public static InvoicingFacadeDelegate getInvoicingFacadeDelegate() {
        return (InvoicingFacadeDelegate) context.getBean("invoicingFacadeDelegate");
    }
}
