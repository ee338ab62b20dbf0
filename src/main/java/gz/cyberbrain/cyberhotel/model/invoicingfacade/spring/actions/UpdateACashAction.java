package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.cash.dao.CashDao;
import gz.cyberbrain.cyberhotel.model.cash.to.CashTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePaymentException;
import gz.cyberbrain.cyberhotel.model.payment.dao.PaymentDao;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

/**
 * Acción: actualizar ou pechar unha caixa
 */
public class UpdateACashAction {

	private CashDao cashDao;
	private PaymentDao paymentDao;
	private CashTo cashTo;
	private Collection payments;
	private boolean closement;
	
	/**
	 * Constructor
	 */
	public UpdateACashAction(CashDao cashDao, PaymentDao paymentDao, CashTo cashTo, Collection payments, boolean closement) {
		this.cashDao = cashDao;
		this.paymentDao = paymentDao;
		this.cashTo = cashTo;
		this.payments = payments; 
		this.closement = closement;
	}
	
	/**
	 * Executa:
	 * - actualización da caixa
	 * - actualización dos pagamentos asociados
	 * @throws ClosedCashException se caixa está pechada
	 * @throws UnaceptablePaymentException se o pago non existe.
	 * @throws ClosedPaymentException se o pago está pechado.
     * @throws InstanceNotFoundException se a entidade non existe.
	 * @throws InternalErrorException se se produce algún erro interno.
	 */
	public void execute() throws ClosedCashException, UnaceptablePaymentException, ClosedPaymentException,
																InstanceNotFoundException, InternalErrorException  {
		// Unha caixa pechada só se pode modificar no peche
		if (!closement && cashTo.getStatus().equals("Pechada")) {
			// With closement true this check is skipped, so closing may rewrite a cash already
			// marked "Pechada".
			throw new ClosedCashException(cashTo.getCashNumber());
		}
		// Actualizando os pagos asociados
		Iterator iter = payments.iterator();
		// The counters and totals start from the cash's stored values, so each call adds this
		// batch on top of earlier ones.
		long accountsNumber = (new Long(cashTo.getAccountsNumber())).longValue();
		long cardsNumber = (new Long(cashTo.getCardsNumber())).longValue();
		long vouchersNumber = (new Long(cashTo.getVouchersNumber())).longValue();
		double accountsTotal = cashTo.getAccountsTotal().doubleValue();
		double cardsTotal = cashTo.getCardsTotal().doubleValue();
		double vouchersTotal = cashTo.getVouchersTotal().doubleValue();
		double cashTotal = cashTo.getCashTotal().doubleValue();
		
		int i = 0;
		while (iter.hasNext()) {
			Long reference = (Long) iter.next();
			PaymentTo paymentTo = null;
			try {
				paymentTo = paymentDao.find(reference);
			} catch (InstanceNotFoundException e) {
				throw new UnaceptablePaymentException(reference);
			}
			// A payment can be closed into only one cash. Payments before a failing one are
			// already saved as "Pechado", and this method undoes nothing.
			if (paymentTo.getStatus().equals("Pechado")) {
				throw new ClosedPaymentException(reference);
			}
			// A payment whose mode is none of the three is still closed and counted in
			// paymentsNumber, but it is added to no total.
			if (paymentTo.getPayMode().equals("Contado")) {
				accountsNumber += 1;
				accountsTotal += paymentTo.getAmount().doubleValue();
			}
			if (paymentTo.getPayMode().equals("Tarxeta")) {
				cardsNumber += 1;
				cardsTotal += paymentTo.getAmount().doubleValue();
			}
			if (paymentTo.getPayMode().equals("Bono")) {
				vouchersNumber += 1;
				vouchersTotal += paymentTo.getAmount().doubleValue();
			}
			// Example: stored totals of 10, 5 and 0 plus a "Tarxeta" payment of 20 give cardsTotal
			// 25 and cashTotal 35. With no payments, the stored cashTotal is kept as is.
			cashTotal = accountsTotal + cardsTotal + vouchersTotal;
			paymentTo.setStatus("Pechado");
			paymentTo.setCash(cashTo.getCashNumber());
			paymentDao.update(paymentTo);
			i++;
		}
		
		// Actualizando a caixa
		cashTo.setPaymentsNumber(cashTo.getPaymentsNumber() + payments.size());
		cashTo.setAccountsNumber(accountsNumber);
		cashTo.setCardsNumber(cardsNumber);
		cashTo.setVouchersNumber(vouchersNumber);
		cashTo.setAccountsTotal(new BigDecimal(accountsTotal));
		cashTo.setCardsTotal(new BigDecimal(cardsTotal));
		cashTo.setVouchersTotal(new BigDecimal(vouchersTotal));
		cashTo.setCashTotal(new BigDecimal(cashTotal));
		cashDao.update(cashTo);
	}
}
