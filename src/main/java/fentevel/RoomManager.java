/*
 * Runs a console exercise of RoomCreator: one creator is built from fixed room values, then
 * createNewRoom, showRooms and deleteRoom are called on it in that order, printing the id, room
 * code, type and number of each returned RoomTo. Any of the three checked exceptions is printed as
 * a stack trace and stops the sequence, so a failed create skips the listing and the deletion.
 */
package fentevel;

import melvaria.RoomCreator;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class RoomManager {

	public static void main(String[] args) {
		String roomCode = "IN01";
		String number = "IN1";
		long floor = 1;
		String type = "IN";
		String occupancyStatus = "Libre";
		String cleaningStatus = "Limpa";
		Calendar checkingDate = Calendar.getInstance();
		boolean smokers= false;
		long maxPax = 1;
		String notes ="A primeira habitación";		
		Collection boarders  = null;
		
		
		RoomCreator rc =new RoomCreator(roomCode, number, floor, type, occupancyStatus,
				cleaningStatus, checkingDate, smokers,
				maxPax, notes, boarders);
		
		try {
			rc.createNewRoom();
						
			// Each element is cast to RoomTo, so any other element type in the returned list
			// throws ClassCastException.
			List bancos = (List)rc.showRooms();
			RoomTo banco;
			for (int i = 0; i < bancos.size(); i++) {
				banco = (RoomTo) bancos.get(i);
				System.out.println();
				System.out.println("id: "+banco.getId()+" Nome: "+banco.getRoomCode()+" Logo: "+banco.getType()+" No: "+banco.getNumber());			
			}		
			
			rc.deleteRoom();
			
		} catch (UnaceptableRoomTypeException e) {
			e.printStackTrace();
		} catch (RoomWithBoardersException e) {
			e.printStackTrace();
		} catch (InternalErrorException e) {
			e.printStackTrace();
		}
		
		
	}

}
