/*
 * Static bridge between owe screens and the reservation and configuration delegates, which
 * SpringFacadeFactory supplies once when the class loads. The three list methods fetch owes by
 * room, by particular or by both. They resolve each owe's room, particular and concept into an
 * eight-column TableItem row keyed by owe number. createOwe, updateOwe and deleteOwe build or look
 * up an OweTo and pass it to the reservation delegate, reporting failures through ErrorsHandler or
 * printed traces, while findOwe copies one owe into a shared map.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class OweController
{
private static ConfigurationFacadeDelegate config=SpringFacadeFactory.getConfigurationFacadeDelegate();
private static ReservationFacadeDelegate delegate=SpringFacadeFactory.getReservationFacadeDelegate();
/**
 * One map is reused by every findOwe call: each call overwrites all twelve keys and returns this
 * same instance, so a map kept from an earlier call changes too.
 */
private static HashMap<String,Object> attributes=new HashMap<String,Object>();
private OweController()
{}
public static Vector owesByRoomAndParticular(String roomCode,Long particularId)
{
Vector<TableItem> items=new Vector<TableItem>();
// A lookup failure for any owe ends the loop; the exception is printed and the rows built so far
// are returned with no error item.
try
{
// Owes come back as an untyped Collection, and each element is cast to OweTo.
Collection owes=delegate.findOwesByRoomAndParticular(roomCode,particularId);
Iterator iter=owes.iterator();
Object[] columns=new Object[8];
Serializable[] id=new Serializable[1];
int i=0;
while(iter.hasNext())
{
// Fresh arrays are made for each owe so no two rows share a column or id array.
columns=new Object[8];
id=new Serializable[1];
OweTo owe=(OweTo)iter.next();
// Each owe costs three more lookups: room and concept from the configuration delegate, and the
// particular from the reservation delegate.
RoomTo room=config.findRoom(owe.getRoom());
ParticularTo particular=delegate.findAParticular(owe.getParticular());
ConceptTo concept=config.findConcept(owe.getConcept());
// Column order is date, room, particular, concept, price, VAT, amount, status; columns 1 to 3 pair
// a code with display text.
columns[0]=owe.getOweDate();
columns[1]=new TextItem(room.getRoomCode(),room.getNumber());
columns[2]=new TextItem(particular.getClientId(),particular.getReferenceName());
columns[3]=new TextItem(concept.getConceptCode(),concept.getDenomination());
columns[4]=owe.getPrice();
columns[5]=owe.getVat();
columns[6]=owe.getAmount();
columns[7]=owe.getStatus();
// The owe number is the row's id, the same key that findOwe and deleteOwe take.
id[0]=owe.getOweNumber();
items.add(new TableItem(id,columns));
i++;
}
}
catch(UnaceptableRoomException ex)
{
ex.printStackTrace();
}
catch(UnaceptableParticularException ex)
{
ex.printStackTrace();
}
catch(InstanceNotFoundException ex)
{
ex.printStackTrace();
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
}
return items;
}
public static Vector owesByRoom(String roomCode)
{
Vector<TableItem> items=new Vector<TableItem>();
try
{
// Builds rows exactly as owesByRoomAndParticular does, for every owe of one room.
Collection owes=delegate.findOwesByRoom(roomCode);
Iterator iter=owes.iterator();
Object[] columns=new Object[8];
Serializable[] id=new Serializable[1];
int i=0;
while(iter.hasNext())
{
columns=new Object[8];
id=new Serializable[2];
OweTo owe=(OweTo)iter.next();
RoomTo room=config.findRoom(owe.getRoom());
ParticularTo particular=delegate.findAParticular(owe.getParticular());
ConceptTo concept=config.findConcept(owe.getConcept());
columns[0]=owe.getOweDate();
columns[1]=new TextItem(room.getRoomCode(),room.getNumber());
columns[2]=new TextItem(particular.getClientId(),particular.getReferenceName());
columns[3]=new TextItem(concept.getConceptCode(),concept.getDenomination());
columns[4]=owe.getPrice();
columns[5]=owe.getVat();
columns[6]=owe.getAmount();
columns[7]=owe.getStatus();
id[0]=owe.getOweNumber();
items.add(new TableItem(id,columns));
i++;
}
}
catch(UnaceptableRoomException ex)
{
ex.printStackTrace();
}
catch(InstanceNotFoundException ex)
{
ex.printStackTrace();
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
}
return items;
}
public static Vector owesByParticular(Long particularId)
{
Vector<TableItem> items=new Vector<TableItem>();
try
{
// Rows for every owe of one particular, built the same way.
Collection owes=delegate.findOwesByParticular(particularId);
Iterator iter=owes.iterator();
Object[] columns=new Object[8];
Serializable[] id=new Serializable[2];
int i=0;
while(iter.hasNext())
{
columns=new Object[8];
id=new Serializable[1];
OweTo owe=(OweTo)iter.next();
RoomTo room=config.findRoom(owe.getRoom());
ParticularTo particular=delegate.findAParticular(owe.getParticular());
ConceptTo concept=config.findConcept(owe.getConcept());
columns[0]=owe.getOweDate();
columns[1]=new TextItem(room.getRoomCode(),room.getNumber());
columns[2]=new TextItem(particular.getClientId(),particular.getReferenceName());
columns[3]=new TextItem(concept.getConceptCode(),concept.getDenomination());
columns[4]=owe.getPrice();
columns[5]=owe.getVat();
columns[6]=owe.getAmount();
columns[7]=owe.getStatus();
id[0]=owe.getOweNumber();
items.add(new TableItem(id,columns));
i++;
}
}
catch(UnaceptableParticularException ex)
{
ex.printStackTrace();
}
catch(InstanceNotFoundException ex)
{
ex.printStackTrace();
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
}
return items;
}
/**
 * Wraps the values in an OweTo and adds it, returning the number it is stored under. Each validation
 * exception replaces the ErrorsHandler contents with one item. Not-found and internal errors are
 * printed and also replace it with one item. On any error the given number is returned.
 */
public static Long createOwe(Long oweNumber,Calendar oweDate,BigDecimal price,BigDecimal vat,BigDecimal amount,BigDecimal discount,String status,Long particular,String room,Long invoiceNumber,String invoiceSerial,String concept)
{
try
{
// The returned number comes from the OweTo that oweAddition hands back, not from the argument.
return delegate.oweAddition(new OweTo(oweNumber,oweDate,price,vat,amount,discount,status,particular,room,invoiceNumber,invoiceSerial,concept)).getOweNumber();
}
catch(UnaceptableRoomException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("roomUnaceptable"));
}
catch(UnaceptableConceptException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("concept"));
}
catch(UnaceptableParticularException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("particular"));
}
catch(UnaceptableInvoiceException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("invoice"));
}
catch(RoomNotBusyException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("roomNotBusy"));
}
catch(InstanceNotFoundException ex)
{
ex.printStackTrace();
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("instanceNotFound"));
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("internalError"));
}
return oweNumber;
}
/**
 * An internal error is printed and replaces the ErrorsHandler contents with one item, as in createOwe.
 */
public static void updateOwe(Long oweNumber,Calendar oweDate,BigDecimal price,BigDecimal vat,BigDecimal amount,BigDecimal discount,String status,Long particular,String room,Long invoiceNumber,String invoiceSerial,String concept)
{
try
{
// Only InternalErrorException is handled; no validation failure is mapped to an error item here,
// and unchecked exceptions from the delegate propagate.
delegate.oweUpdate(new OweTo(oweNumber,oweDate,price,vat,amount,discount,status,particular,room,invoiceNumber,invoiceSerial,concept));
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("internalError"));
}
}
public static void deleteOwe(Long oweNumber)
{
try
{
// Loads the stored owe first and removes that object; if it is missing, the trace is printed and
// nothing tells the caller that the delete did nothing.
OweTo owe=delegate.findAnOwe(oweNumber);
delegate.removeAnOwe(owe);
}
catch(InstanceNotFoundException ex)
{
ex.printStackTrace();
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
}
}
public static HashMap findOwe(Long oweNumber) throws InstanceNotFoundException,InternalErrorException
{
// Unlike the other methods, lookup failures propagate to the caller before the shared map is
// touched, so the map then keeps its previous contents.
OweTo owe=delegate.findAnOwe(oweNumber);
attributes.put("oweNumber",owe.getOweNumber());
attributes.put("oweDate",owe.getOweDate());
attributes.put("price",owe.getPrice());
attributes.put("vat",owe.getVat());
attributes.put("amount",owe.getAmount());
attributes.put("discount",owe.getDiscount());
attributes.put("status",owe.getStatus());
attributes.put("particular",owe.getParticular());
attributes.put("room",owe.getRoom());
attributes.put("invoiceNumber",owe.getInvoiceNumber());
attributes.put("invoiceSerial",owe.getInvoiceSerial());
attributes.put("concept",owe.getConcept());
// Null fields are stored as null values, since HashMap accepts them.
return attributes;
}
}
