package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CompanyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Controlador de empresas.
 * 
 * <p>Usa la fachada de configuracion y la de acceso remoto como modelo.
 */
public class CompanyController {

    /**
     * Shared by every call; fetched once when the class is loaded.
     */
    private static ConfigurationFacadeDelegate config;
    private static ReservationFacadeDelegate delegate;
    /**
     * findCompany fills and returns this same map instance on every call. Callers holding an
     * earlier result see it overwritten.
     */
    private static HashMap<String, Object> attributes;

    /**
     * Constructor privado.
     */
    private CompanyController() {
    }

    static {
        config = SpringFacadeFactory.getConfigurationFacadeDelegate();
        delegate = SpringFacadeFactory.getReservationFacadeDelegate();
        attributes = new HashMap<String, Object>();
    }

    /**
     * Operacion que obtiene un Vector con la lista de empresas de la base de datos.
     * 
     * @return Vector con la lista de empresas.
     * @throws InternalErrorException
     */
    public static Vector companyList() throws InternalErrorException {

        // Each item carries the company's client id and name, in the order the delegate returns
        // them.
        Vector<TextItem> items = new Vector<TextItem>();
        Collection companies = delegate.showCompanies();

        Iterator iter = companies.iterator();
        int i = 0;

        while (iter.hasNext()) {

            CompanyTo company = (CompanyTo) iter.next();
            items.add(new TextItem(company.getClientId(), company.getName()));
            i++;
        }

        return items;
    }

    /**
     * Operacion que crea una empresa con los campos pasados como parametros.
     * 
     * @param address direccion principal.
     * @param street calle.
     * @param dwellingPlace vivienda.
     * @param phone1 telefono.
     * @param phone2 otro telefono.
     * @param fax numero de fax.
     * @param email correo electronico.
     * @param web direccion web.
     * @param bank entidad financiera.
     * @param card numero de tarjeta.
     * @param notes notas.
     * @param cif cif.
     * @param name nombre de la empresa.
     * @param representative representante.
     * @param accountNumber numero de cuenta.
     * @return Identificador de la nueva empresa.
     * @throws InvalidPayModeException
     * @throws UnaceptableAddressException
     * @throws UnaceptableBankException
     * @throws InternalErrorException
     */
    public static Serializable createCompany(Long address,
            String street,
            String dwellingPlace,
            String phone1,
            String phone2,
            String fax,
            String email,
            String web,
            Long bank,
            Long card,
            String notes,
            String cif,
            String name,
            String representative,
            String accountNumber) throws InvalidPayModeException,
                                                                                       UnaceptableAddressException,
                                                                                       UnaceptableBankException,
                                                                                       InternalErrorException {
        // A null id lets the facade assign the key. The caller gets the id read from the transfer
        // object the insert returns.
        return delegate.insertACompany(new CompanyTo(null,
                address,
                street,
                dwellingPlace,
                phone1,
                phone2,
                fax,
                email,
                web,
                bank,
                card,
                notes,
                cif,
                name,
                representative,
                accountNumber)).getClientId();
    }

    /**
     * Operacion que actualiza una empresa con los campos pasados como parametros.
     * 
     * @param clientId identificador de la empresa.
     * @param address direccion principal.
     * @param street calle.
     * @param dwellingPlace vivienda.
     * @param phone1 telefono.
     * @param phone2 otro telefono.
     * @param fax numero de fax.
     * @param email correo electronico.
     * @param web direccion web.
     * @param bank entidad financiera.
     * @param card numero de tarjeta.
     * @param notes notas.
     * @param cif cif.
     * @param name nombre de la empresa.
     * @param representative representante.
     * @param accountNumber numero de cuenta.
     * @throws InvalidPayModeException
     * @throws UnaceptableAddressException
     * @throws UnaceptableBankException
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public static void updateCompany(Long clientId,
            Long address,
            String street,
            String dwellingPlace,
            String phone1,
            String phone2,
            String fax,
            String email,
            String web,
            Long bank,
            Long card,
            String notes,
            String cif,
            String name,
            String representative,
            String accountNumber) throws InvalidPayModeException,
                                                                                       UnaceptableAddressException,
                                                                                       UnaceptableBankException,
                                                                                       InstanceNotFoundException,
                                                                                       InternalErrorException {
        // Every field is taken from the arguments, so omitted values are sent as null rather than
        // kept from the stored company.
        delegate.updateACompany(new CompanyTo(clientId,
                address,
                street,
                dwellingPlace,
                phone1,
                phone2,
                fax,
                email,
                web,
                bank,
                card,
                notes,
                cif,
                name,
                representative,
                accountNumber));
    }

    /**
     * Operacion que borra una empresa con un identificador concreto.
     * 
     * @param clientId identificador de la empresa.
     * @throws ClientPayerException
     * @throws ClientWithInvoicesException
     * @throws CompanyWithReservationsException
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public static void deleteCompany(Long clientId) throws ClientPayerException,
                                                           ClientWithInvoicesException,
                                                           CompanyWithReservationsException,
                                                           InstanceNotFoundException,
                                                           InternalErrorException {
        // The company is fetched first, so an unknown id raises InstanceNotFoundException before
        // any removal is tried. The removal then receives the full transfer object.
        CompanyTo company = delegate.findACompany(clientId);
        // Removal can be refused by business rules: payer, invoices or reservations linked to the
        // company.
        delegate.removeACompany(company);

    }

    /**
     * Operacion que obtiene un HashMap con los atributos de una empresa.
     * 
     * @param clientId identificador de la empresa.
     * @return HashMap con todos los atributos de la empresa.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public static HashMap findCompany(Long clientId) throws InstanceNotFoundException, InternalErrorException {

        // A missing company raises InstanceNotFoundException before the shared map is touched.
        CompanyTo company = delegate.findACompany(clientId);
        attributes.put("id", clientId);
        attributes.put("address", company.getAddress());
        attributes.put("street", company.getStreet());
        attributes.put("dwellingPlace", company.getDwellingPlace());
        attributes.put("phone1", company.getPhone1());
        attributes.put("phone2", company.getPhone2());
        attributes.put("fax", company.getFax());
        attributes.put("email", company.getEmail());
        attributes.put("web", company.getWeb());

        // The bank is resolved through the configuration facade, so the view gets id, name and
        // logo in one ImageItem rather than a bare id.
        BankTo bank = config.findBank(company.getBank());
        attributes.put("bank", new ImageItem(bank.getBankId(), bank.getName(), bank.getLogo()));
        attributes.put("notes", company.getNotes());
        attributes.put("cif", company.getCif());
        attributes.put("name", company.getName());
        attributes.put("representative", company.getRepresentative());
        attributes.put("accountNumber", company.getAccountNumber());

        return attributes;
    }
}
