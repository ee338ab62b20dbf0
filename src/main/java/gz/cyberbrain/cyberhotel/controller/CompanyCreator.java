package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Creador de empresas.
 */
public class CompanyCreator extends SaveAdapter {

    /**
     * Metodo para la creacion o actualizacion de empresas.
     * 
     * <p>Se encarga de invocar a la operacion del controlador de empresas para que cree
     * una nueva empresa con los campos pasados como atributos del 'HashMap' y actualizar 
     * todos los datos correspondientes. El 'input' del metodo es un HashMap de forma que 
     * el codigo sea mantenible y escalable si se quiere añadir algun dato mas a la empresa. 
     * No habria que cambiar ningun API, solo la clase que se encarga de recoger los datos 
     * de la vista.
     * 
     * @param attributes HashMap con los atributos de la empresa.
     * @return Serializable Identificador de la empresa creada.
     * 
     * <p>Si no se ha creado, devuelve null. Se pone por compatibilidad con otras partes de
     * la arquitectura. Si no se crea puede generar los siguientes errores en el 'ErrorsHandler':
     * 
     * <ul>
     * <li>address: direccion no aceptable</li>
     * <li>bank: entidad financiera no aceptable</li>
     * </ul><br>
     */
    public Serializable save(HashMap attributes) {

        // Stays null when validation fails or creation throws, which is how callers detect that
        // nothing was created.
        Serializable id = null;

        try {

            // Validation runs inside the try, but it throws none of the caught exceptions. It only
            // reports through the ErrorsHandler.
            if (inputTesting(attributes)) {
                id = CompanyController.createCompany((Long) attributes.get("address"),
                        (String) attributes.get("street"),
                        (String) attributes.get("dwellingPlace"),
                        (String) attributes.get("phone1"),
                        (String) attributes.get("phone2"),
                        (String) attributes.get("fax"),
                        (String) attributes.get("email"),
                        (String) attributes.get("web"),
                        (Long) attributes.get("bank"),
                        (Long) attributes.get("card"),
                        (String) attributes.get("notes"),
                        (String) attributes.get("cif"),
                        (String) attributes.get("name"),
                        (String) attributes.get("representative"),
                        (String) attributes.get("accountNumber"));
            }
        } catch (InvalidPayModeException e) {
            // Pay-mode and internal errors are only printed. No error key is added, so the only
            // signal is the null id.
            e.printStackTrace();
        } catch (UnaceptableAddressException e) {
            // Reuses the "address" key that validation sets for a missing address, so the view
            // shows the same error for both cases.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("address"));
        } catch (UnaceptableBankException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("bank"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Operacion que chequea los campos de entrada.
     * 
     * <p>Genera los siguientes errores en el 'ErrorsHandler':
     * 
     * <ul>
     * <li>address: sin direccion</li>
     * <li>name: nombre vacio</li>
     * <li>cif: cif vacio</li>
     * </ul><br>
     * 
     * @param attributes HashMap con los atributos a testear.
     */
    protected boolean inputTesting(HashMap attributes) {

        // Checks run in order and stop at the first failure, so at most one error key is reported:
        // address, then name, then cif.
        if ((Long) attributes.get("address") == null) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("address"));
            return false;
        }
        // "name" and "cif" must be present as strings. A null value throws NullPointerException
        // instead of producing an error key. Whitespace-only values count as empty.
        if (((String) attributes.get("name")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("name"));
            return false;
        }

        if (((String) attributes.get("cif")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("cif"));
            return false;
        }

        // Clearing on success removes errors left by a previous attempt.
        ErrorsHandler.clear();
        return true;
    }
}
