/*
 * Compares ParticipantQueryItem values by lowercase first name or last name, as chosen by the
 * participant sort setting.
 */
package app.livedata.models

import app.attendance.query.ParticipantQueryItem
import com.dorvarex.atcloud.features.navpane.SettingsFragment

/**
 * Compare participant by name or lastname according to the sort setting
 */

class ParticipantNameComparator<T> : Comparator<T>{

    override fun compare(p1: T, p2: T): Int {

        // The setting is read on every comparison, once per side. Value 0 selects nameLowercase
        // and any other value selects lastnameLowercase; non-ParticipantQueryItem arguments throw
        // ClassCastException.
        return compareValues(
            if(SettingsFragment.PreferenceHelper.getParticipantSortMethod() == 0) (p1 as ParticipantQueryItem).participantItem.nameLowercase
            else (p1 as ParticipantQueryItem).participantItem.lastnameLowercase,
            if(SettingsFragment.PreferenceHelper.getParticipantSortMethod() == 0) (p2 as ParticipantQueryItem).participantItem.nameLowercase
            else (p2 as ParticipantQueryItem).participantItem.lastnameLowercase,
        )
    }

}
