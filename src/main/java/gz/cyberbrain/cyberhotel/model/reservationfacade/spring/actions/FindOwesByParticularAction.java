/*
 * Returns the owes recorded for one particular, after confirming through ClientDao that the
 * particular exists. The result collection comes unchanged from oweDao.findByParticular.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class FindOwesByParticularAction {
	private Long particularId;
	private ClientDao particularDao;
	private OweDao oweDao;

	public FindOwesByParticularAction(Long particularId,
			ClientDao particularDao, OweDao oweDao) {
		this.particularId = particularId;
		this.particularDao = particularDao;
		this.oweDao = oweDao;
	}

	public Collection execute() throws UnaceptableParticularException, InternalErrorException {
//		Se o particular non existe, sae fora
		try {
			// The found client is discarded, because this lookup only tests existence. A missing
			// id is turned into UnaceptableParticularException, so no owe query runs for an
			// unknown particular.
			particularDao.find(particularId);
		} catch (InstanceNotFoundException e) {
			throw new UnaceptableParticularException(particularId);
		}
//		E devolvo a colección dos seus créditos
		return oweDao.findByParticular(particularId);
	}
}
