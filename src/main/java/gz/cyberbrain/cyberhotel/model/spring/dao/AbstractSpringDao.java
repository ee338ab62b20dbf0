package gz.cyberbrain.cyberhotel.model.spring.dao;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Collection;

import org.hibernate.ObjectDeletedException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * It is the super class for the DAOs, that converts the data access exceptions
 * into internal error exceptions and provides some protected methods that call
 * to Hibernate by Spring.
 */
public class AbstractSpringDao extends HibernateDaoSupport {

    /**
     * It is the bean class that the DAO call.
     */
    private Class beanClass;

    /**
     * It is a constructor with a parameter.
     * @param beanClass the bean class that the DAO call.
     */
    public AbstractSpringDao(Class beanClass) {
        // Only find uses beanClass; the subclasses shown always pass their entity class here.
        this.beanClass = beanClass;
    }

    /**
     * It is a constructor without parameters.
     */
    public AbstractSpringDao() {
    }

    /**
     * It saves a identifiable object on the persistence through Spring.
     * @param object the identifiable object to save.
     * @return the identifiable object saved.
     * @throws InternalErrorException
     */
    protected Identifiable save(Identifiable object) throws InternalErrorException {
        try {
            // Hibernate save assigns the identifier to the instance it is given, so the same
            // object is returned with its id set.
            this.getHibernateTemplate().save(object);
            return object;

        } catch (DataAccessException ex) {
            // Every Spring DataAccessException is wrapped, so callers only see this project's
            // exceptions, with the original kept as the cause.
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It updates a identifiable object on the persistence through Spring.
     * @param object the identifiable object to update.
     * @throws InternalErrorException
     */
    protected void update(Identifiable object) throws InternalErrorException {
        try {
            // Update attaches the given instance to the session; a clash with another instance of
            // the same id comes back as a DataAccessException and is wrapped like any other.
            this.getHibernateTemplate().update(object);

        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It saves or updates a identifiable object on the persistence, through Spring.
     * @param object the object to save or update.
     * @throws InternalErrorException
     */
    protected void saveOrUpdate(Identifiable object) throws InternalErrorException {
        try {
            // Hibernate chooses between insert and update from the object's identifier state.
            this.getHibernateTemplate().saveOrUpdate(object);

        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It deletes a identifiable object on the persistence through Spring.
     * @param object the identifiable object to delete.
     * @throws InternalErrorException
     */
    protected void delete(Identifiable object) throws InternalErrorException {
        try {
            this.getHibernateTemplate().delete(object);

        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It deletes the identifiable objects on a collection from the persistence
     * through Spring.
     * @param object the collection of identifiable objects to delete.
     * @throws InternalErrorException
     */
    protected void deleteAll(Collection object) throws InternalErrorException {
        try {
            // All objects in the collection are deleted in one template call; a failure on any of
            // them is reported as a single InternalErrorException.
            this.getHibernateTemplate().deleteAll(object);

        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It obtains any identifiable object with the id passed through Spring.
     * @param id the object id to find.
     * @return the identifiable object with that id.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    protected Identifiable find(Serializable id) throws
            InstanceNotFoundException, InternalErrorException {
        try {
            // get returns null for a missing row instead of a lazy proxy, which is why the null
            // check below is needed.
            Identifiable object = (Identifiable)
                    getHibernateTemplate().get(this.beanClass, id);
            if (object == null) {
                // The exception carries both the id and the entity class name, so the caller can
                // tell which lookup failed.
                throw new InstanceNotFoundException(id, this.beanClass.getName());
            }
            return object;

        } catch (DataAccessException ex) {
            // An object already deleted in the session is reported as not found, like a missing
            // row, and not as an internal error.
            if (ex.contains(ObjectDeletedException.class)) {
                throw new InstanceNotFoundException(id, this.beanClass.getName());
            } else {
                throw new InternalErrorException(ex);
            }
        }
    }

    /**
     * It returns a collection with the persistent objects that apply to a query,
     * through a named query in Spring.
     * @param query the query to execute.
     * @return a collection with the persistent objects that apply to the query.
     * @throws InternalErrorException
     */
    protected Collection findByQuery(String query) throws InternalErrorException {
        try {
            // The argument is the name of a query declared in the mappings, not query text.
            return getHibernateTemplate().findByNamedQuery(query);

        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It returns a collection with the persistent objects that apply to a query
     * with attributes, through a named query in Spring.
     * @param query the query to exec.
     * @param attributes the parameters of the query.
     * @return a collection with the persistent objects that apply to the query.
     * @throws InternalErrorException
     */
    protected Collection findByAttributes(String query, Serializable[] attributes)
            throws InternalErrorException {
        try {
            // The attributes bind to the query's positional parameters in array order.
            return getHibernateTemplate().findByNamedQuery(query, attributes);

        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }

    /**
     * It returns a collection with the persistent objects that apply to a query
     * with an attribute, through a named query in Spring.
     * @param query the query to exec.
     * @param attribute the only parameter of the query.
     * @return a collection with the persistent objects that apply to the query.
     * @throws InternalErrorException
     */
    protected Collection findByAttribute(String query, Serializable attribute)
            throws InternalErrorException {
        try {
            // The attribute binds to the query's single positional parameter.
            return getHibernateTemplate().findByNamedQuery(query, attribute);
        } catch (DataAccessException ex) {
            throw new InternalErrorException(ex);
        }
    }
}
