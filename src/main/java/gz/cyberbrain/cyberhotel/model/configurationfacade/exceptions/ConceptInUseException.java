package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a concept that some owe uses is to be deleted.
 */
public class ConceptInUseException extends ModelException {

	private static final long serialVersionUID = 4843306681068652301L;

	private ConceptTo conceptTo;

	public ConceptInUseException(ConceptTo conceptTo) {
		super("Concept "+conceptTo.getConceptCode()+" is used by some owe.");
		this.conceptTo = conceptTo;
	}

	public ConceptTo getConceptTo() {
		return this.conceptTo;
	}
}
