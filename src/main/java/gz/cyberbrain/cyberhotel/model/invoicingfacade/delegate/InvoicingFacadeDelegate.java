package gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate;

import gz.cyberbrain.cyberhotel.model.cash.to.CashTo;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptableOweException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.ClosedCashException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.PayedInvoiceException;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Collection;

/**
 * Delegado de los servicios de Facturación con Spring
 */
public interface InvoicingFacadeDelegate extends Serializable {

	/**
	 * Inserta una Factura en la persistencia y verifica que el cliente y el
	 * cargo esten en la persistencia
	 * 
	 * @param invoiceTo
	 * @param paymentList 
	 * @return La factura creada definitivamente
	 * @throws UnaceptablePayerException
	 * @throws UnaceptableOweException
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public InvoiceTo insertAnInvoice(InvoiceTo invoiceTo, Collection paymentList)
			throws UnaceptablePayerException, UnaceptableOweException,
			InstanceNotFoundException, InternalErrorException;

	/**
	 * Encuentra una factura en la persistencia
	 * 
	 * @param invoiceNumber
	 * @param invoiceSerial
	 * @return La factura encontrada
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public InvoiceTo findAnInvoice(Long invoiceNumber, String invoiceSerial)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Actualiza una factura en la persistencia, y verifica las anotaciones
	 * donde se encuentra el cliente
	 * 
	 * @param invoiceTo
	 * @param paymentList
	 * @throws UnaceptablePayerException
	 * @throws UnaceptableOweException
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public void updateAnInvoice(InvoiceTo invoiceTo, Collection paymentList)
			throws UnaceptablePayerException, UnaceptableOweException,
			InstanceNotFoundException, InternalErrorException;

	/**
	 * Elimina una factura en la persistencia, siempre y cuando no esté pagada
	 * 
	 * @param invoiceTo
	 * @throws PayedInvoiceException
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public void deleteAnInvoice(InvoiceTo invoiceTo)
			throws PayedInvoiceException, InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Muestra la lista de las facturas en la persistencia
	 * 
	 * @return Las lista de facturas
	 * @throws InternalErrorException
	 */
	public Collection showInvoices() throws InternalErrorException;

	/**
	 * Muestra la lista de las facturas estan en estado pendiente
	 * 
	 * @return Las facturas en estado "Pendiente" de pagar
	 * @throws InternalErrorException
	 */
	public Collection findOutstandingInvoices() throws InternalErrorException;

	/**
	 * Muestra la lista de las facturas estan en estado de emitidas
	 * 
	 * @return Las facturas en estado "Emitida"
	 * @throws InternalErrorException
	 */
	public Collection findIssuedInvoices() throws InternalErrorException;

	/**
	 * Verifica si el cliente existe en la persistencia
	 * 
	 * @param payerId
	 * @return El cliente encontrado
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public ClientTo findAPayer(Long payerId) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Muestra la lista de las anotaciones que tiene una factura
	 * 
	 * @param invoiceNumber
	 * @param invoiceSerial
	 * @return Las anotaciones que tiene una factura
	 * @throws InternalErrorException
	 */
	public Collection findInvoiceOwes(Long invoiceNumber, String invoiceSerial)
			throws InternalErrorException;

	/**
	 * Inserta un pago en la persistencia
	 * 
	 * @param paymentTo
	 * @param retired
	 * @return El pago creado
	 * @throws UnaceptableInvoiceException
	 * @throws IssuedInvoiceException
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public PaymentTo insertAPayment(PaymentTo paymentTo, boolean retired)
			throws UnaceptableInvoiceException, IssuedInvoiceException,
			InstanceNotFoundException, InternalErrorException;

	/**
	 * Encuentra un pago en la persistencia
	 * 
	 * @param reference
	 * @return El pago encontrado
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public PaymentTo findAPayment(Long reference)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Actualiza un pago en la persistencia, si la caja correspondiente que
	 * contiene el pago está abierta
	 * 
	 * @param paymentTo
	 * @throws ClosedPaymentException
	 * @throws UnaceptableInvoiceException
	 * @throws IssuedInvoiceException
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public void updateAPayment(PaymentTo paymentTo)
			throws ClosedPaymentException, UnaceptableInvoiceException,
			IssuedInvoiceException, InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Elimina un pago en la persistencia
	 * 
	 * @param paymentTo
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public void deleteAPayment(PaymentTo paymentTo)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Muestra la lista de los pagos en la persistencia
	 * 
	 * @return Los lista de pagos
	 * @throws InternalErrorException
	 */
	public Collection showPayments() throws InternalErrorException;

	/**
	 * Muestra la lista de los pagos están en estado de pendiente. Los pagos que
	 * estan en pendiente correspondiente a una caja abierta.
	 * 
	 * @return Los pagos en estado pendiente
	 * @throws InternalErrorException
	 */
	public Collection findOpenedPayments() throws InternalErrorException;

	/**
	 * Inserta una caja en la persistencia
	 * 
	 * @param cashTo
	 * @return La caja creada
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public CashTo insertACash(CashTo cashTo) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Encuentra una caja en la persistencia
	 * 
	 * @param reference
	 * @return La caja encontrada
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public CashTo findACash(Long reference) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Actualiza la caja en la persistencia.
	 * 
	 * @param cashTo
	 * @throws ClosedCashException
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	public void updateACash(CashTo cashTo, Collection paymentList,
			boolean endProcess) throws ClosedCashException,
			UnaceptablePaymentException, ClosedPaymentException,
			InstanceNotFoundException, InternalErrorException;

	/**
	 * Muestra las cajas en la persistencia
	 * 
	 * @return La lista de cajas
	 * @throws InternalErrorException
	 */
	public Collection showCashes() throws InternalErrorException;
}
