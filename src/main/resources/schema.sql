-- Tables of the Hibernate mappings (gz/cyberbrain/cyberhotel/model/*/to/*.hbm.xml) and the rows a
-- first run needs. Load it with the mariadb client into an existing, selected database.

CREATE TABLE addresses (
	addressId BIGINT NOT NULL AUTO_INCREMENT,
	country VARCHAR(100),
	province VARCHAR(100),
	locality VARCHAR(100),
	PRIMARY KEY (addressId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- bankId is given by Hibernate (increment), not by the database.
CREATE TABLE banks (
	bankId BIGINT NOT NULL,
	name VARCHAR(255),
	logo VARCHAR(255),
	PRIMARY KEY (bankId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cards (
	cardId BIGINT NOT NULL AUTO_INCREMENT,
	type VARCHAR(255),
	logo VARCHAR(255),
	PRIMARY KEY (cardId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE boards (
	boardCode VARCHAR(50) NOT NULL,
	description VARCHAR(255),
	PRIMARY KEY (boardCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE price_types (
	priceTypeCode VARCHAR(50) NOT NULL,
	description VARCHAR(255),
	PRIMARY KEY (priceTypeCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE room_types (
	roomTypeCode VARCHAR(50) NOT NULL,
	description VARCHAR(255),
	PRIMARY KEY (roomTypeCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE seasons (
	seasonId BIGINT NOT NULL AUTO_INCREMENT,
	name VARCHAR(255),
	description VARCHAR(255),
	PRIMARY KEY (seasonId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE concepts (
	conceptCode VARCHAR(50) NOT NULL,
	denomination VARCHAR(255),
	vat DECIMAL(5,2),
	PRIMARY KEY (conceptCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE roles (
	privilege VARCHAR(50) NOT NULL,
	PRIMARY KEY (privilege)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- users and authorities have the names and columns Acegi's JdbcDaoImpl reads by default.
CREATE TABLE users (
	username VARCHAR(50) NOT NULL,
	password VARCHAR(100) NOT NULL,
	enabled BIT(1) NOT NULL,
	PRIMARY KEY (username)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE authorities (
	username VARCHAR(50) NOT NULL,
	authority VARCHAR(50) NOT NULL,
	PRIMARY KEY (username, authority),
	CONSTRAINT fk_authorities_user FOREIGN KEY (username) REFERENCES users (username),
	CONSTRAINT fk_authorities_role FOREIGN KEY (authority) REFERENCES roles (privilege)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE rooms (
	roomCode VARCHAR(50) NOT NULL,
	number VARCHAR(50),
	floor BIGINT NOT NULL,
	type VARCHAR(50) NOT NULL,
	occupancyStatus VARCHAR(30),
	cleaningStatus VARCHAR(30),
	checkingDate DATETIME,
	smokers BIT(1) NOT NULL,
	maxPax BIGINT NOT NULL,
	notes VARCHAR(2000),
	PRIMARY KEY (roomCode),
	CONSTRAINT fk_rooms_type FOREIGN KEY (type) REFERENCES room_types (roomTypeCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE days (
	dayDate DATE NOT NULL,
	season BIGINT,
	PRIMARY KEY (dayDate),
	CONSTRAINT fk_days_season FOREIGN KEY (season) REFERENCES seasons (seasonId) ON DELETE SET NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE prices (
	priceId BIGINT NOT NULL,
	board VARCHAR(50) NOT NULL,
	priceType VARCHAR(50) NOT NULL,
	season BIGINT NOT NULL,
	value DECIMAL(12,2),
	PRIMARY KEY (priceId, board, priceType, season),
	CONSTRAINT fk_prices_board FOREIGN KEY (board) REFERENCES boards (boardCode),
	CONSTRAINT fk_prices_price_type FOREIGN KEY (priceType) REFERENCES price_types (priceTypeCode),
	CONSTRAINT fk_prices_season FOREIGN KEY (season) REFERENCES seasons (seasonId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE employees (
	employeeId BIGINT NOT NULL AUTO_INCREMENT,
	nif VARCHAR(50),
	name VARCHAR(255),
	firstSurname VARCHAR(255),
	secondSurname VARCHAR(255),
	bornDate DATETIME,
	sex VARCHAR(10),
	maritalStatus VARCHAR(50),
	address BIGINT,
	street VARCHAR(255),
	dwellingPlace VARCHAR(255),
	phone1 VARCHAR(50),
	phone2 VARCHAR(50),
	job VARCHAR(255),
	hireDate DATETIME,
	salary DECIMAL(12,2),
	observations VARCHAR(2000),
	PRIMARY KEY (employeeId),
	CONSTRAINT fk_employees_address FOREIGN KEY (address) REFERENCES addresses (addressId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Next hi value of the client ids (Hibernate hilo, max_lo 0), shared by the three client tables.
CREATE TABLE client_ids (
	next_hi INT NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE agencies (
	clientId BIGINT NOT NULL,
	address BIGINT NOT NULL,
	street VARCHAR(255),
	dwellingPlace VARCHAR(255),
	phone1 VARCHAR(50),
	phone2 VARCHAR(50),
	fax VARCHAR(50),
	email VARCHAR(255),
	web VARCHAR(255),
	bank BIGINT,
	card BIGINT,
	notes VARCHAR(2000),
	cif VARCHAR(50),
	name VARCHAR(255),
	contact VARCHAR(255),
	payMode VARCHAR(30),
	accountNumber VARCHAR(50),
	cardNumber VARCHAR(50),
	PRIMARY KEY (clientId),
	CONSTRAINT fk_agencies_address FOREIGN KEY (address) REFERENCES addresses (addressId),
	CONSTRAINT fk_agencies_bank FOREIGN KEY (bank) REFERENCES banks (bankId),
	CONSTRAINT fk_agencies_card FOREIGN KEY (card) REFERENCES cards (cardId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE companies (
	clientId BIGINT NOT NULL,
	address BIGINT NOT NULL,
	street VARCHAR(255),
	dwellingPlace VARCHAR(255),
	phone1 VARCHAR(50),
	phone2 VARCHAR(50),
	fax VARCHAR(50),
	email VARCHAR(255),
	web VARCHAR(255),
	bank BIGINT,
	card BIGINT,
	notes VARCHAR(2000),
	cif VARCHAR(50),
	name VARCHAR(255),
	representative VARCHAR(255),
	accountNumber VARCHAR(50),
	PRIMARY KEY (clientId),
	CONSTRAINT fk_companies_address FOREIGN KEY (address) REFERENCES addresses (addressId),
	CONSTRAINT fk_companies_bank FOREIGN KEY (bank) REFERENCES banks (bankId),
	CONSTRAINT fk_companies_card FOREIGN KEY (card) REFERENCES cards (cardId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE particulars (
	clientId BIGINT NOT NULL,
	address BIGINT NOT NULL,
	street VARCHAR(255),
	dwellingPlace VARCHAR(255),
	phone1 VARCHAR(50),
	phone2 VARCHAR(50),
	fax VARCHAR(50),
	email VARCHAR(255),
	web VARCHAR(255),
	bank BIGINT,
	card BIGINT,
	notes VARCHAR(2000),
	name VARCHAR(255),
	firstSurname VARCHAR(255),
	secondSurname VARCHAR(255),
	bornDate DATETIME,
	documentType VARCHAR(30),
	documentNumber VARCHAR(50),
	expeditionDate DATETIME,
	expirationDate DATETIME,
	sex VARCHAR(10),
	nationality VARCHAR(100),
	job VARCHAR(255),
	company BIGINT,
	payMode VARCHAR(30),
	accountNumber VARCHAR(50),
	cardNumber VARCHAR(50),
	voucherCode VARCHAR(50),
	clientType VARCHAR(50),
	PRIMARY KEY (clientId),
	CONSTRAINT fk_particulars_address FOREIGN KEY (address) REFERENCES addresses (addressId),
	CONSTRAINT fk_particulars_bank FOREIGN KEY (bank) REFERENCES banks (bankId),
	CONSTRAINT fk_particulars_card FOREIGN KEY (card) REFERENCES cards (cardId),
	CONSTRAINT fk_particulars_company FOREIGN KEY (company) REFERENCES companies (clientId) ON DELETE SET NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- payer may name a client of any of the three tables, so it has no foreign key.
CREATE TABLE reservations (
	reservationId BIGINT NOT NULL AUTO_INCREMENT,
	reservatorName VARCHAR(255),
	reservatorCif VARCHAR(50),
	reservatorAccount VARCHAR(50),
	reservatorCard VARCHAR(50),
	reservatorPhone VARCHAR(50),
	reservationStatus VARCHAR(30),
	incomingDate DATETIME,
	expectedOutgoingDate DATETIME,
	trueOutgoingDate DATETIME,
	payer BIGINT,
	agency BIGINT,
	company BIGINT,
	notes VARCHAR(2000),
	byHours BIT(1) NOT NULL,
	PRIMARY KEY (reservationId),
	CONSTRAINT fk_reservations_agency FOREIGN KEY (agency) REFERENCES agencies (clientId),
	CONSTRAINT fk_reservations_company FOREIGN KEY (company) REFERENCES companies (clientId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE requests (
	reservation BIGINT NOT NULL,
	particular BIGINT NOT NULL,
	room VARCHAR(50) NOT NULL,
	board VARCHAR(50),
	priceType VARCHAR(50),
	PRIMARY KEY (reservation, particular, room),
	CONSTRAINT fk_requests_reservation FOREIGN KEY (reservation) REFERENCES reservations (reservationId),
	CONSTRAINT fk_requests_particular FOREIGN KEY (particular) REFERENCES particulars (clientId),
	CONSTRAINT fk_requests_room FOREIGN KEY (room) REFERENCES rooms (roomCode),
	CONSTRAINT fk_requests_board FOREIGN KEY (board) REFERENCES boards (boardCode),
	CONSTRAINT fk_requests_price_type FOREIGN KEY (priceType) REFERENCES price_types (priceTypeCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- payer may name a client of any of the three tables, so it has no foreign key.
CREATE TABLE invoices (
	invoiceNumber BIGINT NOT NULL,
	invoiceSerial VARCHAR(50) NOT NULL,
	invoiceDate DATETIME,
	shipperName VARCHAR(255),
	shipperCif VARCHAR(50),
	shipperStreet VARCHAR(255),
	payer BIGINT,
	payMode VARCHAR(30),
	subtotal DECIMAL(12,2),
	quotaVat DECIMAL(12,2),
	total DECIMAL(12,2),
	status VARCHAR(30),
	observations VARCHAR(2000),
	PRIMARY KEY (invoiceNumber, invoiceSerial)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE owes (
	oweNumber BIGINT NOT NULL AUTO_INCREMENT,
	oweDate DATETIME NOT NULL,
	price DECIMAL(12,2),
	vat DECIMAL(5,2),
	amount DECIMAL(12,2),
	discount DECIMAL(12,2),
	status VARCHAR(30),
	particular BIGINT,
	room VARCHAR(50) NOT NULL,
	invoiceNumber BIGINT,
	invoiceSerial VARCHAR(50),
	concept VARCHAR(50) NOT NULL,
	PRIMARY KEY (oweNumber),
	CONSTRAINT fk_owes_particular FOREIGN KEY (particular) REFERENCES particulars (clientId),
	CONSTRAINT fk_owes_room FOREIGN KEY (room) REFERENCES rooms (roomCode),
	CONSTRAINT fk_owes_invoice FOREIGN KEY (invoiceNumber, invoiceSerial) REFERENCES invoices (invoiceNumber, invoiceSerial),
	CONSTRAINT fk_owes_concept FOREIGN KEY (concept) REFERENCES concepts (conceptCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cashes (
	cashNumber BIGINT NOT NULL AUTO_INCREMENT,
	openDate DATETIME,
	closeDate DATETIME,
	paymentsNumber BIGINT NOT NULL,
	accountsNumber BIGINT NOT NULL,
	cardsNumber BIGINT NOT NULL,
	vouchersNumber BIGINT NOT NULL,
	accountsTotal DECIMAL(12,2),
	cardsTotal DECIMAL(12,2),
	vouchersTotal DECIMAL(12,2),
	cashTotal DECIMAL(12,2),
	status VARCHAR(30),
	openUser VARCHAR(50),
	closeUser VARCHAR(50),
	PRIMARY KEY (cashNumber),
	CONSTRAINT fk_cashes_open_user FOREIGN KEY (openUser) REFERENCES users (username),
	CONSTRAINT fk_cashes_close_user FOREIGN KEY (closeUser) REFERENCES users (username)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE payments (
	reference BIGINT NOT NULL AUTO_INCREMENT,
	paymentDate DATETIME,
	amount DECIMAL(12,2),
	payMode VARCHAR(30),
	status VARCHAR(30),
	notes VARCHAR(2000),
	invoiceNumber BIGINT,
	invoiceSerial VARCHAR(50),
	user VARCHAR(50),
	cash BIGINT,
	PRIMARY KEY (reference),
	CONSTRAINT fk_payments_invoice FOREIGN KEY (invoiceNumber, invoiceSerial) REFERENCES invoices (invoiceNumber, invoiceSerial),
	CONSTRAINT fk_payments_user FOREIGN KEY (user) REFERENCES users (username),
	CONSTRAINT fk_payments_cash FOREIGN KEY (cash) REFERENCES cashes (cashNumber)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE washes (
	room VARCHAR(50) NOT NULL,
	employee BIGINT NOT NULL,
	washId BIGINT NOT NULL,
	washDate DATETIME,
	inWash BIT(1) NOT NULL,
	outWash BIT(1) NOT NULL,
	towels BIT(1) NOT NULL,
	sheets BIT(1) NOT NULL,
	disinfection BIT(1) NOT NULL,
	other BIT(1) NOT NULL,
	observations VARCHAR(2000),
	PRIMARY KEY (room, employee, washId),
	CONSTRAINT fk_washes_room FOREIGN KEY (room) REFERENCES rooms (roomCode),
	CONSTRAINT fk_washes_employee FOREIGN KEY (employee) REFERENCES employees (employeeId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Seed rows.

INSERT INTO client_ids (next_hi) VALUES (0);

INSERT INTO roles (privilege) VALUES ('ROLE_ADMIN'), ('ROLE_USER');

-- Password admin, stored as md5("admin{admin}"), Md5PasswordEncoder salted with the login.
INSERT INTO users (username, password, enabled) VALUES ('admin', 'ceb4f32325eda6142bd65215f4c0f371', 1);

INSERT INTO authorities (username, authority) VALUES ('admin', 'ROLE_ADMIN'), ('admin', 'ROLE_USER');

-- The stay concept (stay.concept in cyberhotel.properties).
INSERT INTO concepts (conceptCode, denomination, vat) VALUES ('EST', 'Estancia', 7.00);
