/*
 * Implements the configuration facade over DAOs that a container injects through the setters
 * before any facade method is called. Plain creates, finds, updates and lists forward to the
 * matching DAO and return its result as is. Deletes, and operations that must consult several
 * tables, hand the DAOs they need to a new action and call execute once. Checked exceptions the
 * interface does not declare are rethrown wrapped in InternalErrorException; examples are unknown
 * codes in createPrice and a missing record in updatePrice. Because the instance holds nothing
 * between calls, one bean can serve successive requests.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.board.dao.BoardDao;
import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.card.dao.CardDao;
import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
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
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.SeasonInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.SeasonTariffiedException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableSeasonException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UserInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.ChangePasswordAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.CreatePriceAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.CreateRoomAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteAddressAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteAddressByCountryAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteAddressByLocalityAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteAddressByProvinceAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteBankAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteBoardAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteCardAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteConceptAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteDaySeasonAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteEmployeeAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeletePriceTypeAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteRoomAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteRoomTypeAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.DeleteSeasonAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.RemoveUserAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.UpdateDaySeasonAction;
import gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions.UpdateRoomAction;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.employee.dao.EmployeeDao;
import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.price.dao.PriceDao;
import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.pricetype.dao.PriceTypeDao;
import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.role.dao.RoleDao;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.roomtype.dao.RoomTypeDao;
import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.season.dao.SeasonDao;
import gz.cyberbrain.cyberhotel.model.season.to.SeasonTo;
import gz.cyberbrain.cyberhotel.model.user.dao.UserDao;
import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.encrypt.PasswordEncrypter;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

/**
 * Spring-side implementation of the configuration facade. Reads go straight to a DAO; deletes and
 * the operations that check other records build a fresh action object per call. The only fields
 * are the injected DAOs, none of which is checked for null.
 */
public class ConfigurationSpringFacadeDelegate implements ConfigurationFacadeDelegate {

	private static final long serialVersionUID = 1L;

	/**
	 * Every DAO a method touches must be injected before that method runs. For example,
	 * updateDaySeason needs dayDao, oweDao, conceptDao, requestDao and priceDao together.
	 */
	private AddressDao addressDao;
	private BankDao bankDao;
	private CardDao cardDao;
	/**
	 * Used by the room type operations and also handed to the actions behind createRoom and
	 * updateRoom.
	 */
	private RoomTypeDao roomTypeDao;
	private RoomDao roomDao;
	private BoardDao boardDao;
	private PriceTypeDao priceTypeDao;
	/**
	 * Used by the season operations and also handed to the actions behind createPrice and
	 * deleteDaySeason.
	 */
	private SeasonDao seasonDao;
	/**
	 * Used by the price operations and also handed to the actions behind createPrice and
	 * updateDaySeason.
	 */
	private PriceDao priceDao;
	private DayDao dayDao;
	/**
	 * Used by the concept operations and also handed to the action behind updateDaySeason.
	 */
	private ConceptDao conceptDao;
	private EmployeeDao employeeDao;
	private UserDao userDao;
	private RoleDao roleDao;
	/**
	 * oweDao and requestDao are used only by updateDaySeason, to reprice the owes of the day.
	 */
	private OweDao oweDao;
	private RequestDao requestDao;

	/**
	 * Setters for the injection
	 */
	public void setAddressDao(AddressDao addressDao) {
		this.addressDao = addressDao;
	}

	public void setBankDao(BankDao bankDao) {
		this.bankDao = bankDao;
	}

	public void setCardDao(CardDao cardDao) {
		this.cardDao = cardDao;
	}

	public void setRoomTypeDao(RoomTypeDao roomTypeDao) {
		this.roomTypeDao = roomTypeDao;
	}

	public void setRoomDao(RoomDao roomDao) {
		this.roomDao = roomDao;
	}

	public void setBoardDao(BoardDao boardDao) {
		this.boardDao = boardDao;
	}

	public void setPriceTypeDao(PriceTypeDao priceTypeDao) {
		this.priceTypeDao = priceTypeDao;
	}

	public void setSeasonDao(SeasonDao seasonDao) {
		this.seasonDao = seasonDao;
	}

	public void setPriceDao(PriceDao priceDao) {
		this.priceDao = priceDao;
	}

	public void setDayDao(DayDao dayDao) {
		this.dayDao = dayDao;
	}

	public void setConceptDao(ConceptDao conceptDao) {
		this.conceptDao = conceptDao;
	}

	public void setEmployeeDao(EmployeeDao employeeDao) {
		this.employeeDao = employeeDao;
	}

	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}

	public void setRoleDao(RoleDao roleDao) {
		this.roleDao = roleDao;
	}

	public void setOweDao(OweDao oweDao) {
		this.oweDao = oweDao;
	}

	public void setRequestDao(RequestDao requestDao) {
		this.requestDao = requestDao;
	}

	// Address

	public AddressTo createAddress(AddressTo addressTo) throws InternalErrorException {
		// Returns whatever AddressTo the DAO returns, not the argument itself, so callers should
		// keep the returned object.
		return addressDao.create(addressTo);
	}

	public void updateAddress(AddressTo addressTo) throws InternalErrorException {
		addressDao.update(addressTo);
	}

	public void deleteAddress(AddressTo addressTo) throws AddressInUseException, InternalErrorException {
		// The action is given only addressDao; AddressInUseException from it reaches the caller
		// unchanged.
		DeleteAddressAction action = new DeleteAddressAction(addressTo, addressDao);
		action.execute();
	}

	public Collection showAddresses() throws InternalErrorException {
		return addressDao.findAll();
	}

	/**
	 * The three lookups narrow step by step: first countries, then the provinces of a chosen
	 * country, then the localities of a chosen country and province. Each lookup takes the codes
	 * picked at the level above.
	 */
	public Collection showCountries() throws InternalErrorException {
		return addressDao.findCountries();
	}

	public Collection showCountryProvinces(String countryCode) throws InternalErrorException {
		return addressDao.findProvincesByCountry(countryCode);
	}

	public Collection showProvinceLocalities(String countryCode, String provinceCode) throws InternalErrorException {
		return addressDao.findLocalitiesByProvince(countryCode, provinceCode);
	}

	public AddressTo findAddress(Long addressId) throws InstanceNotFoundException, InternalErrorException {
		return addressDao.find(addressId);
	}

	public AddressTo findByCompleteAddress(String countryCode, String provinceCode, String localityCode)
			throws InstanceNotFoundException, InternalErrorException {
		// Looks up by the full country, province and locality triple; InstanceNotFoundException
		// from the DAO reaches the caller.
		return addressDao.findByCompleteAddress(countryCode, provinceCode, localityCode);
	}

	public void deleteAddressByCountry(String countryCode) throws AddressInUseException, InternalErrorException {
		// The three scoped deletes each pass their codes plus addressDao to their own action, and
		// any AddressInUseException passes through.
		DeleteAddressByCountryAction action = new DeleteAddressByCountryAction(countryCode, addressDao);
		action.execute();
	}

	public void deleteAddressByProvince(String countryCode, String provinceCode) throws AddressInUseException,
			InternalErrorException {
		DeleteAddressByProvinceAction action = new DeleteAddressByProvinceAction(countryCode, provinceCode,
				addressDao);
		action.execute();
	}

	/**
	 * The only scoped delete that also declares InstanceNotFoundException, since it names a single
	 * locality.
	 */
	public void deleteAddressByLocality(String countryCode, String provinceCode, String localityCode)
			throws AddressInUseException, InstanceNotFoundException, InternalErrorException {
		DeleteAddressByLocalityAction action = new DeleteAddressByLocalityAction(countryCode, provinceCode,
				localityCode, addressDao);
		action.execute();
	}

	// Bank

	public BankTo createBank(BankTo bankTo) throws InternalErrorException {
		return bankDao.create(bankTo);
	}

	public BankTo findBank(Long bankId) throws InstanceNotFoundException, InternalErrorException {
		return bankDao.find(bankId);
	}

	public void updateBank(BankTo bankTo) throws InternalErrorException {
		bankDao.update(bankTo);
	}

	public void deleteBank(BankTo bankTo) throws BankWithClientsException, InternalErrorException {
		// The action is given only bankDao; BankWithClientsException reaches the caller unchanged.
		DeleteBankAction action = new DeleteBankAction(bankTo, bankDao);
		action.execute();
	}

	public Collection showBanks() throws InternalErrorException {
		return bankDao.findAll();
	}

	// Card

	public CardTo createCard(CardTo cardTo) throws InternalErrorException {
		return cardDao.create(cardTo);
	}

	public CardTo findCard(Long cardId) throws InstanceNotFoundException, InternalErrorException {
		return cardDao.find(cardId);
	}

	public void updateCard(CardTo cardTo) throws InternalErrorException {
		cardDao.update(cardTo);
	}

	public void deleteCard(CardTo cardTo) throws CardWithClientsException, InternalErrorException {
		// The action is given only cardDao; CardWithClientsException reaches the caller unchanged.
		DeleteCardAction action = new DeleteCardAction(cardTo, cardDao);
		action.execute();
	}

	public Collection showCards() throws InternalErrorException {
		return cardDao.findAll();
	}

	// RoomType

	public RoomTypeTo createRoomType(RoomTypeTo roomTypeTo) throws InternalErrorException {
		return roomTypeDao.create(roomTypeTo);
	}

	public RoomTypeTo findRoomType(String roomTypeCode) throws InstanceNotFoundException, InternalErrorException {
		return roomTypeDao.find(roomTypeCode);
	}

	public void updateRoomType(RoomTypeTo roomTypeTo) throws InternalErrorException {
		roomTypeDao.update(roomTypeTo);
	}

	public void deleteRoomType(RoomTypeTo roomTypeTo) throws RoomTypeInUseException, InternalErrorException {
		// The action is given only roomTypeDao; RoomTypeInUseException reaches the caller
		// unchanged.
		DeleteRoomTypeAction action = new DeleteRoomTypeAction(roomTypeTo, roomTypeDao);
		action.execute();
	}

	public Collection showRoomTypes() throws InternalErrorException {
		return roomTypeDao.findAll();
	}

	// Room

	public RoomTo createRoom(RoomTo roomTo) throws UnaceptableRoomTypeException, InternalErrorException {
		// Unlike the plain creates, room creation goes through an action that also receives
		// roomTypeDao. An unknown room type surfaces as UnaceptableRoomTypeException and is not
		// wrapped.
		CreateRoomAction action = new CreateRoomAction(roomTo, roomTypeDao, roomDao);
		// Returns the action's result, not the argument.
		return action.execute();
	}

	public RoomTo findRoom(String roomCode) throws InstanceNotFoundException, InternalErrorException {
		return roomDao.find(roomCode);
	}

	public void updateRoom(RoomTo roomTo) throws UnaceptableRoomTypeException, InternalErrorException {
		// Same pairing of DAOs as createRoom, so an unknown room type on update also surfaces
		// unwrapped.
		UpdateRoomAction action = new UpdateRoomAction(roomTo, roomTypeDao, roomDao);
		action.execute();
	}

	public void deleteRoom(RoomTo roomTo) throws RoomWithBoardersException, InternalErrorException {
		// The action receives only roomDao; RoomWithBoardersException reaches the caller
		// unchanged.
		DeleteRoomAction action = new DeleteRoomAction(roomTo, roomDao);
		action.execute();
	}

	public Collection showRooms() throws InternalErrorException {
		return roomDao.findAll();
	}

	// Board

	public BoardTo createBoard(BoardTo boardTo) throws InternalErrorException {
		return boardDao.create(boardTo);
	}

	public BoardTo findBoard(String boardCode) throws InstanceNotFoundException, InternalErrorException {
		return boardDao.find(boardCode);
	}

	public void updateBoard(BoardTo boardTo) throws InternalErrorException {
		boardDao.update(boardTo);
	}

	public void deleteBoard(BoardTo boardTo) throws BoardInUseException, BoardTariffiedException, InternalErrorException {
		// Two separate refusals are declared, one for a board used by a request and one for a
		// board with prices, so callers must handle both.
		DeleteBoardAction action = new DeleteBoardAction(boardTo, boardDao);
		action.execute();
	}

	public Collection showBoards() throws InternalErrorException {
		return boardDao.findAll();
	}

	// PriceType

	public PriceTypeTo createPriceType(PriceTypeTo priceTypeTo) throws InternalErrorException {
		return priceTypeDao.create(priceTypeTo);
	}

	public PriceTypeTo findPriceType(String priceTypeCode) throws InstanceNotFoundException, InternalErrorException {
		return priceTypeDao.find(priceTypeCode);
	}

	public void updatePriceType(PriceTypeTo priceTypeTo) throws InternalErrorException {
		priceTypeDao.update(priceTypeTo);
	}

	public void deletePriceType(PriceTypeTo priceTypeTo) throws PriceTypeInUseException, PriceTypeTariffiedException,
			InternalErrorException {
		// As with boards, two refusals can come back: the price type is used by a request, or it
		// has prices.
		DeletePriceTypeAction action = new DeletePriceTypeAction(priceTypeTo, priceTypeDao);
		action.execute();
	}

	public Collection showPriceTypes() throws InternalErrorException {
		return priceTypeDao.findAll();
	}

	// Season

	public SeasonTo createSeason(SeasonTo seasonTo) throws InternalErrorException {
		return seasonDao.create(seasonTo);
	}

	public SeasonTo findSeason(Long seasonId) throws InstanceNotFoundException, InternalErrorException {
		return seasonDao.find(seasonId);
	}

	public void updateSeason(SeasonTo seasonTo) throws InternalErrorException {
		seasonDao.update(seasonTo);
	}

	public void deleteSeason(SeasonTo seasonTo) throws SeasonTariffiedException, InternalErrorException {
		// Only SeasonTariffiedException leaves this method as itself; any SeasonInUseException is
		// turned into an InternalErrorException below.
		DeleteSeasonAction action = new DeleteSeasonAction(seasonTo, seasonDao);
		try {
			action.execute();
		}
		catch (SeasonInUseException e) {
			// Declared by the action but not by the interface.
			throw new InternalErrorException(e);
		}
	}

	public Collection showSeasons() throws InternalErrorException {
		return seasonDao.findAll();
	}

	// Price

	public void createPrice(PriceTo priceTo) throws InternalErrorException {
		// A board, price type or season that does not exist is reported as an internal error,
		// since neither the interface nor its callers declare the action's own exceptions.
		CreatePriceAction action = new CreatePriceAction(priceTo, boardDao, priceTypeDao, seasonDao, priceDao);
		try {
			action.execute();
		}
		catch (UnaceptableBoardException e) {
			throw new InternalErrorException(e);
		}
		catch (UnaceptablePriceTypeException e) {
			throw new InternalErrorException(e);
		}
		catch (UnaceptableSeasonException e) {
			throw new InternalErrorException(e);
		}
	}

	public PriceTo findPrice(Long priceId, String boardCode, String priceTypeCode, Long seasonId)
			throws InstanceNotFoundException, InternalErrorException {
		// A price is addressed by its id together with its board code, price type code and season
		// id.
		return priceDao.find(priceId, boardCode, priceTypeCode, seasonId);
	}

	public void updatePrice(PriceTo priceTo) throws InternalErrorException {
		try {
			priceDao.update(priceTo);
		}
		catch (InstanceNotFoundException e) {
			throw new InternalErrorException(e);
		}
	}

	public void deletePrice(PriceTo priceTo) throws InternalErrorException {
		try {
			priceDao.remove(priceTo);
		}
		catch (InstanceNotFoundException e) {
			throw new InternalErrorException(e);
		}
	}

	public Collection showSeasonPrices(final Long seasonId) throws InternalErrorException {
		return priceDao.findBySeason(seasonId);
	}

	public long maxPriceId() throws InternalErrorException {
		return priceDao.maxId();
	}

	// Day

	public DayTo createDay(DayTo dayTo) throws InternalErrorException {
		return dayDao.create(dayTo);
	}

	public void updateDay(DayTo dayTo) throws InternalErrorException {
		dayDao.update(dayTo);
	}

	public void deleteDay(DayTo dayTo) throws InternalErrorException {
		// The DAO is called directly with no action in between, unlike deleteDaySeason, which also
		// consults seasonDao and may raise SeasonTariffiedException.
		dayDao.remove(dayTo);
	}

	public Collection showDays() throws InternalErrorException {
		return dayDao.findAll();
	}

	public Collection showSeasonDays(final Long seasonId) throws InternalErrorException {
		return dayDao.findBySeason(seasonId);
	}

	public void deleteDaySeason(Calendar dayCode) throws SeasonTariffiedException, InstanceNotFoundException,
			InternalErrorException {
		// The day is named only by its Calendar code. The action gets dayDao and seasonDao, and
		// its InstanceNotFoundException reaches the caller unwrapped.
		DeleteDaySeasonAction action = new DeleteDaySeasonAction(dayCode, dayDao, seasonDao);
		action.execute();
	}

	/**
	 * Unlike the other actions, UpdateDaySeasonAction takes its DAOs first and the DayTo last.
	 */
	public void updateDaySeason(DayTo dayTo) throws InternalErrorException {
		// Reprices the stay owes of the day before saving it.
		UpdateDaySeasonAction action = new UpdateDaySeasonAction(dayDao, oweDao, conceptDao, requestDao, priceDao,
				dayTo);
		try {
			action.execute();
		}
		catch (InstanceNotFoundException e) {
			// A record missing during the update surfaces as InternalErrorException, the only
			// checked exception this method declares.
			throw new InternalErrorException(e);
		}
	}

	// Concept

	public ConceptTo createConcept(ConceptTo conceptTo) throws InternalErrorException {
		return conceptDao.create(conceptTo);
	}

	public ConceptTo findConcept(String conceptCode) throws InstanceNotFoundException, InternalErrorException {
		return conceptDao.find(conceptCode);
	}

	public void updateConcept(ConceptTo conceptTo) throws InternalErrorException {
		conceptDao.update(conceptTo);
	}

	public void deleteConcept(ConceptTo conceptTo) throws ConceptInUseException, InternalErrorException {
		// The action is given only conceptDao; ConceptInUseException reaches the caller unchanged.
		DeleteConceptAction action = new DeleteConceptAction(conceptTo, conceptDao);
		action.execute();
	}

	public Collection showConcepts() throws InternalErrorException {
		return conceptDao.findAll();
	}

	// Employee

	public EmployeeTo createEmployee(EmployeeTo employeeTo) throws InternalErrorException {
		return employeeDao.create(employeeTo);
	}

	public EmployeeTo findEmployee(final Long employeeId) throws InstanceNotFoundException, InternalErrorException {
		return employeeDao.find(employeeId);
	}

	public void updateEmployee(final EmployeeTo employeeTo) throws InternalErrorException {
		try {
			employeeDao.update(employeeTo);
		}
		catch (InstanceNotFoundException e) {
			// The employee update rewraps InstanceNotFoundException the same way updatePrice does.
			throw new InternalErrorException(e);
		}
	}

	public void deleteEmployee(final EmployeeTo employeeTo) throws EmployeeWithWashesException, InternalErrorException {
		// The action is given only employeeDao; EmployeeWithWashesException reaches the caller
		// unchanged.
		DeleteEmployeeAction action = new DeleteEmployeeAction(employeeTo, employeeDao);
		action.execute();
	}

	public Collection showEmployees() throws InternalErrorException {
		return employeeDao.findAll();
	}

	// Users

	public UserTo registerUser(UserTo userTo) throws InternalErrorException {
		// Stored encrypted with the login as salt, as ChangePasswordAction does.
		userTo.setPassword(PasswordEncrypter.encrypt(userTo.getPassword(), userTo.getLogin()));
		// The login must already be set, since the line above reads it as the salt. The caller's
		// UserTo is changed in place, so after this call it holds the encrypted password, not the
		// plain one.
		return userDao.create(userTo);
	}

	public void changePassword(String username, String newPassword) throws InstanceNotFoundException,
			InternalErrorException {
		// newPassword is passed on exactly as received, with no encryption here, unlike
		// registerUser.
		ChangePasswordAction action = new ChangePasswordAction(username, newPassword, userDao);
		action.execute();
	}

	public void removeUser(UserTo userTo) throws UserInUseException, InternalErrorException {
		// The action is given only userDao; UserInUseException reaches the caller unchanged.
		RemoveUserAction action = new RemoveUserAction(userTo, userDao);
		action.execute();
	}

	public Collection usersList() throws InternalErrorException {
		return userDao.findAll();
	}

	/**
	 * Roles are read through roleDao, and this is the only method that uses it.
	 */
	public Collection rolesList() throws InternalErrorException {
		return roleDao.findAll();
	}

}
