package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción remitida cando se intenta facer algo sobre unha caixa pechada.
 */
public class ClosedCashException extends ModelException {

    private static final long serialVersionUID = 1L;
    /** Código da caixa */
    private Long cashNumber;
    
    /**
     * Constructor
     * @param cashNumber
     */
    public ClosedCashException(Long cashNumber) {
        // The number is kept both in the message and as a field, so callers can read it without
        // parsing the text. A null number prints as "null".
        super("Cash number " + cashNumber + " is closed.");
		this.cashNumber = cashNumber;
    }
    
    /**
     * Devolve o código da caixa
     * @return código da caixa
     */
    public Long getCashNumber() {
    	return (cashNumber);
    }
    
}
