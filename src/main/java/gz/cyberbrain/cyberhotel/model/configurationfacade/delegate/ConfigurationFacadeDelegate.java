/*
 * Declares the single entry point through which callers manage hotel configuration data:
 * addresses, banks, cards, room types, rooms, boards, price types, seasons with their prices and
 * days, concepts, employees and users. Most entity groups follow one pattern of create, find by
 * key, update, delete and show all, carrying transfer objects in and out. Deletes that can be
 * refused declare a dedicated checked exception, so callers handle refusal apart from
 * InternalErrorException. Extending Serializable lets an implementation be serialized along with
 * whatever object holds it.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.delegate;

import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.AddressInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BankWithClientsException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BoardInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BoardTariffiedException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.CardWithClientsException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.ConceptInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.EmployeeWithWashesException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.PriceTypeInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.PriceTypeTariffiedException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomTypeInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.SeasonTariffiedException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UserInUseException;
import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.season.to.SeasonTo;
import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;

/**
 * The show and list methods return raw Collections, so callers must cast each element to the
 * matching transfer object type.
 */
public interface ConfigurationFacadeDelegate extends Serializable {

	// Address

	public AddressTo createAddress(AddressTo addressTo) throws InternalErrorException;

	/**
	 * Update methods here declare only InternalErrorException, so any checked failure an
	 * implementation reports, including a missing record, must come through it.
	 */
	public void updateAddress(AddressTo addressTo) throws InternalErrorException;

	/**
	 * AddressInUseException is declared separately so a refused delete can be told apart from an
	 * internal failure.
	 */
	public void deleteAddress(AddressTo addressTo) throws AddressInUseException, InternalErrorException;

	public Collection showAddresses() throws InternalErrorException;

	public Collection showCountries() throws InternalErrorException;

	/**
	 * Addresses form a country, province, locality hierarchy: provinces are listed per country
	 * code, and localities need both country and province codes.
	 */
	public Collection showCountryProvinces(String countryCode) throws InternalErrorException;

	public Collection showProvinceLocalities(String countryCode, String provinceCode) throws InternalErrorException;

	public AddressTo findAddress(Long addressId) throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Locates an address by all three codes together, unlike findAddress, which goes by the Long
	 * id.
	 */
	public AddressTo findByCompleteAddress(String countryCode, String provinceCode, String localityCode)
			throws InstanceNotFoundException, InternalErrorException;

	/**
	 * The three bulk deletes narrow from country to province to locality; only the locality
	 * variant also declares InstanceNotFoundException.
	 */
	public void deleteAddressByCountry(String countryCode) throws AddressInUseException, InternalErrorException;

	public void deleteAddressByProvince(String countryCode, String provinceCode) throws AddressInUseException,
			InternalErrorException;

	public void deleteAddressByLocality(String countryCode, String provinceCode, String localityCode)
			throws AddressInUseException, InstanceNotFoundException, InternalErrorException;

	// Bank

	public BankTo createBank(BankTo bankTo) throws InternalErrorException;

	public BankTo findBank(Long bankId) throws InstanceNotFoundException, InternalErrorException;

	public void updateBank(BankTo bankTo) throws InternalErrorException;

	/**
	 * A bank delete can be refused with BankWithClientsException.
	 */
	public void deleteBank(BankTo bankTo) throws BankWithClientsException, InternalErrorException;

	public Collection showBanks() throws InternalErrorException;

	// Card

	public CardTo createCard(CardTo cardTo) throws InternalErrorException;

	public CardTo findCard(Long cardId) throws InstanceNotFoundException, InternalErrorException;

	public void updateCard(CardTo cardTo) throws InternalErrorException;

	/**
	 * A card delete can be refused with CardWithClientsException.
	 */
	public void deleteCard(CardTo cardTo) throws CardWithClientsException, InternalErrorException;

	public Collection showCards() throws InternalErrorException;

	// RoomType

	public RoomTypeTo createRoomType(RoomTypeTo roomTypeTo) throws InternalErrorException;

	public RoomTypeTo findRoomType(String roomTypeCode) throws InstanceNotFoundException, InternalErrorException;

	public void updateRoomType(RoomTypeTo roomTypeTo) throws InternalErrorException;

	public void deleteRoomType(RoomTypeTo roomTypeTo) throws RoomTypeInUseException, InternalErrorException;

	public Collection showRoomTypes() throws InternalErrorException;

	// Room

	public RoomTo createRoom(RoomTo roomTo) throws UnaceptableRoomTypeException, InternalErrorException;

	public RoomTo findRoom(String roomCode) throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Like createRoom, update declares UnaceptableRoomTypeException, so the room type is open to
	 * refusal on both paths.
	 */
	public void updateRoom(RoomTo roomTo) throws UnaceptableRoomTypeException, InternalErrorException;

	/**
	 * A room delete can be refused with RoomWithBoardersException.
	 */
	public void deleteRoom(RoomTo roomTo) throws RoomWithBoardersException, InternalErrorException;

	public Collection showRooms() throws InternalErrorException;

	// Board

	public BoardTo createBoard(BoardTo boardTo) throws InternalErrorException;

	public BoardTo findBoard(String boardCode) throws InstanceNotFoundException, InternalErrorException;

	public void updateBoard(BoardTo boardTo) throws InternalErrorException;

	/**
	 * Two distinct refusals are declared, BoardInUseException and BoardTariffiedException; callers
	 * need to handle both.
	 */
	public void deleteBoard(BoardTo boardTo) throws BoardInUseException, BoardTariffiedException, InternalErrorException;

	public Collection showBoards() throws InternalErrorException;

	// PriceType

	public PriceTypeTo createPriceType(PriceTypeTo priceTypeTo) throws InternalErrorException;

	public PriceTypeTo findPriceType(String priceTypeCode) throws InstanceNotFoundException, InternalErrorException;

	public void updatePriceType(PriceTypeTo priceTypeTo) throws InternalErrorException;

	/**
	 * As with boards, a price type delete has two separate refusal exceptions.
	 */
	public void deletePriceType(PriceTypeTo priceTypeTo) throws PriceTypeInUseException, PriceTypeTariffiedException,
			InternalErrorException;

	public Collection showPriceTypes() throws InternalErrorException;

	// Season

	public SeasonTo createSeason(SeasonTo seasonTo) throws InternalErrorException;

	public SeasonTo findSeason(Long seasonId) throws InstanceNotFoundException, InternalErrorException;

	public void updateSeason(SeasonTo seasonTo) throws InternalErrorException;

	/**
	 * A season delete declares only the tariffed refusal.
	 */
	public void deleteSeason(SeasonTo seasonTo) throws SeasonTariffiedException, InternalErrorException;

	public Collection showSeasons() throws InternalErrorException;

	/**
	 * Unlike the other create methods this returns nothing, so a caller needing the stored price
	 * must look it up again with findPrice.
	 */
	public void createPrice(PriceTo priceTo) throws InternalErrorException;

	/**
	 * A price is located only by all four values together: price id, board code, price type
	 * code and season id.
	 */
	public PriceTo findPrice(Long priceId, String boardCode, String priceTypeCode, Long seasonId)
			throws InstanceNotFoundException, InternalErrorException;

	public void updatePrice(PriceTo priceTo) throws InternalErrorException;

	public void deletePrice(PriceTo priceTo) throws InternalErrorException;

	/**
	 * Returns only the prices of the given season, not every price.
	 */
	public Collection showSeasonPrices(final Long seasonId) throws InternalErrorException;

	/**
	 * Returns a primitive long, so no null can come back even when no prices exist.
	 */
	public long maxPriceId() throws InternalErrorException;

	// Day

	public DayTo createDay(DayTo dayTo) throws InternalErrorException;

	public void updateDay(DayTo dayTo) throws InternalErrorException;

	public void deleteDay(DayTo dayTo) throws InternalErrorException;

	public Collection showDays() throws InternalErrorException;

	/**
	 * Filters days by season id, whereas showDays returns all of them.
	 */
	public Collection showSeasonDays(final Long seasonId) throws InternalErrorException;

	/**
	 * A day is identified here by a Calendar, not by a DayTo; the call can fail because the day is
	 * missing or because its season is tariffed.
	 */
	public void deleteDaySeason(Calendar dayCode) throws SeasonTariffiedException, InstanceNotFoundException,
			InternalErrorException;

	public void updateDaySeason(DayTo dayTo) throws InternalErrorException;

	// Concept

	public ConceptTo createConcept(ConceptTo conceptTo) throws InternalErrorException;

	/**
	 * The concept code is the same value ConceptTo returns from getId.
	 */
	public ConceptTo findConcept(String conceptCode) throws InstanceNotFoundException, InternalErrorException;

	public void updateConcept(ConceptTo conceptTo) throws InternalErrorException;

	/**
	 * A concept delete can be refused with ConceptInUseException; ConceptSpringDao.existOwes
	 * answers whether owes exist for a concept code.
	 */
	public void deleteConcept(ConceptTo conceptTo) throws ConceptInUseException, InternalErrorException;

	public Collection showConcepts() throws InternalErrorException;

	// Employee

	public EmployeeTo createEmployee(EmployeeTo employeeTo) throws InternalErrorException;

	public EmployeeTo findEmployee(final Long employeeId) throws InstanceNotFoundException, InternalErrorException;

	public void updateEmployee(final EmployeeTo employeeTo) throws InternalErrorException;

	/**
	 * An employee delete can be refused with EmployeeWithWashesException.
	 */
	public void deleteEmployee(final EmployeeTo employeeTo) throws EmployeeWithWashesException, InternalErrorException;

	public Collection showEmployees() throws InternalErrorException;

	// Users

	public UserTo registerUser(UserTo userTo) throws InternalErrorException;

	/**
	 * The user is located by username, and InstanceNotFoundException is declared for that lookup.
	 */
	public void changePassword(String username, String newPassword) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * A user delete can be refused with UserInUseException.
	 */
	public void removeUser(UserTo userTo) throws UserInUseException, InternalErrorException;

	public Collection usersList() throws InternalErrorException;

	/**
	 * Roles are listed independently of any user.
	 */
	public Collection rolesList() throws InternalErrorException;

}
