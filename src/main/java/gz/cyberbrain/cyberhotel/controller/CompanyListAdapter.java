package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CompanyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Clase amiga utilizada para el control de entrada y salida para la creacion y edicion de empresas.
 * <p> 
 * Trabaja de la mano de la <CODE>CompanyList</CODE> y el <CODE>CompanyCreator</CODE>.
 */
public class CompanyListAdapter extends ListAdapter {

    /**
     * Operacion que proporciona el creador o actualizador apropiado.
     * 
     * @return Un 'SaveAdapter' que se utiliza como clave en el 'HashMap' del 'Context' de la infraestructura.
     */
    public SaveAdapter getCreator() {
        // A new creator on each call; the creator keeps no state of its own.
        return new CompanyCreator();
    }

    /**
     * Operacion que proporciona el actualizador, para mantener la compatibilidad entre mantenimiento de datos.
     * <p>
     * Sirve para que la clase sea extensible.
     * 
     * @return Un 'SaveAdapter' que se utiliza como clave en el 'HashMap' del 'Context' de la infraestructura.
     */
    public SaveAdapter getUpdater() {
        return new CompanyUpdater();
    }

    /**
     * Operacion que carga la lista de empresas.
     * 
     * @return Vector de 'TextItem' de forma que solo los datos nombre y id sean visibles en la lista.
     */
    public Vector load() {

        // Starts empty so an internal error yields an empty list instead of null.
        Vector list = new Vector();

        try {
            list = CompanyController.companyList();
        } catch (InternalErrorException e) {}

        return list;
    }

    /**
     * Operacion para borrar una empresa.
     * 
     * @param id Identificador de la empresa que se quiere eliminar de la base de datos.
     */
    public void delete(Serializable id) {

        try {

            // A not-found error is swallowed; an internal error also adds the "delete" error key.
            CompanyController.deleteCompany((Long) id);
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (CompanyWithReservationsException e) {
            // All three business refusals map to the same "delete" key, so the view cannot tell
            // which rule blocked the deletion.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (ClientPayerException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (ClientWithInvoicesException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        }
    }

    /**
     * Operacion que devuelve un 'HashMap' con los atributos de una empresa.
     * 
     * @param id Identificador de la empresa cuyos datos se quieren obtener.
     * @return 'HashMap' con los atributos de una empresa.
     */
    public HashMap find(Serializable id) {

        // Returned empty when the lookup fails. On success it is replaced by the controller's
        // shared map, which later finds overwrite.
        HashMap map = new HashMap();

        try {
            map = CompanyController.findCompany((Long) id);
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("find"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("find"));
        }

        return map;
    }
}
