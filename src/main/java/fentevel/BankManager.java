/*
 * Runs a console exercise of BankCreator: it creates a bank with id 1, updates it through a second
 * creator built with the same id but a new name and logo, prints each BankTo returned by
 * showBanks, then deletes through the second creator. The first checked exception to be thrown is
 * printed and ends the sequence.
 */
package fentevel;

import melvaria.BankCreator;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BankWithClientsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.List;

public class BankManager {

	public static void main(String[] args) {
		Long bankId = new Long(1);
		String name = "Banco 1";
		String logo ="Logo molón";
		
		BankCreator rc =new BankCreator(bankId, name, logo);
		
		try {
			rc.createNewBank();
			
			// The id stays 1 so rc2 refers to the same bank id rc created; only the name and logo
			// differ.
			bankId = new Long(1);
			name = "Banco 1 ACTUALIZADO";
			logo = "Logo Molón Actualiado";
						
			BankCreator rc2 =new BankCreator(bankId, name, logo);
			
			rc2.updateBank();			
			
			List bancos = (List)rc.showBanks();
			BankTo banco;
			for (int i = 0; i < bancos.size(); i++) {
				banco = (BankTo) bancos.get(i);
				System.out.println();
				System.out.println("id: "+banco.getId()+" Nome: "+banco.getName()+" Logo: "+banco.getLogo());			
			}		
			
			rc2.deleteBank();
			
		} catch (InternalErrorException e) {
			e.printStackTrace();
		} catch (BankWithClientsException e) {
			e.printStackTrace();
		}
		
		
	}

}
