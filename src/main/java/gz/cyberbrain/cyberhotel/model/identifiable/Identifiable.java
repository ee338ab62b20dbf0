package gz.cyberbrain.cyberhotel.model.identifiable;

import java.io.Serializable;

/**
 * Every persistent object exposes its key here, and the key must itself be Serializable.
 */
public interface Identifiable extends Serializable {

    /**
     * Gets de id of the identifiable object
     * @return Id
     */
    public Serializable getId();
}
