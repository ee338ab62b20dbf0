/*
 * Holds a concept's code, denomination and VAT, and exposes the code as its identifier through
 * Identifiable.getId, so the code is the key that DAO lookups and removals go by.
 */
package gz.cyberbrain.cyberhotel.model.concept.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConceptTo implements Identifiable {

	private static final long serialVersionUID = 2073647277529852636L;

	private String conceptCode;
	
	private String denomination;
	
	private BigDecimal vat; //porcentaje
	
	public ConceptTo() {
		
	}
	
	public ConceptTo(final String conceptCode, final String denomination, final BigDecimal vat) {
		super();
		this.conceptCode = conceptCode;
		this.denomination = denomination;
		// Only this constructor passes VAT through MoneyOperations.getDecimalReduction; setVat and
		// the no-argument constructor store the value as given, so the two paths can leave
		// differently scaled values.
		this.vat = MoneyOperations.getDecimalReduction(vat);
	}

	public Serializable getId() {
		return this.conceptCode; 
	}
	
	public String getConceptCode() {
		return conceptCode;
	}

	public void setConceptCode(String conceptCode) {
		this.conceptCode = conceptCode;
	}

	public String getDenomination() {
		return denomination;
	}

	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}

	public BigDecimal getVat() {
		return vat;
	}

	public void setVat(BigDecimal vat) {
		this.vat = vat;
	}

}
