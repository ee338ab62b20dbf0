package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.math.BigDecimal;

/**
 * Holder of the data of a payment shown in a list.
 * 
 */
public class Payment {
	private Long reference;
	private String payMode;
	private BigDecimal amount;


	/**
	 * @param reference
	 * @param payMode The stored pay mode, such as "Contado", "Tarxeta" or "Bono".
	 * @param amount
	 */
	public Payment(final Long reference, final String payMode, final BigDecimal amount) {
		this.reference = reference;
		this.payMode = payMode;
		this.amount = amount;
	}


	public Long getReference() {
		return reference;
	}

	public String getPayMode() {
		return payMode;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		// Starts with the reference, so a list search by prefix finds a payment by its reference.
		// For example "12 - Contado - 30.00".
		return reference + " - " + payMode + " - " + amount;
	}
}
