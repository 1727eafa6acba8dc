/*
 * Persists two lists, playlists and sounds, as JSON text under separate keys of one private
 * preferences file, using Gson to convert between lists and arrays. Each add or remove reads the
 * whole list, changes it in memory and writes the whole list back with a blocking commit. A read
 * returns null when its key was never written, and the add methods treat that as an empty list.
 * Entries are matched for removal by name only.
 */
package Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

      /**
       * Both lists live in the one file named by PREFS_NAME, each stored as a JSON array string
       * under its own key.
       */
      public static final String PREFS_NAME = "ESOUND";
      public static final String PLAYLIST = "PlayList";
      public static final String SOUNDS = "Sound";
      
      

      public SharedPreference() {
            super();
      }

      // These four methods maintain the stored playlists.
      
      public void  savePlayList(Context context, List<PlayList> playlist1) {
            SharedPreferences settings;
            SharedPreferences.Editor editor;
         

            settings = context.getSharedPreferences(PREFS_NAME,
                        Context.MODE_PRIVATE);
            editor = settings.edit();

            Gson gson = new Gson();
            // Serializes the whole list to a JSON array; an empty list stores "[]", so a later
            // read returns an empty list rather than null.
            String jsonFavorites = gson.toJson(playlist1);

            editor.putString(PLAYLIST, jsonFavorites);

            // commit() writes synchronously and reports success as a boolean, which this method
            // does not check.
            editor.commit();
      }

      public void addPlayList(Context context, PlayList generos) {
            List<PlayList> favorites = getPlayList(context);
            // Null means no playlist was ever saved, so the first add starts a new list.
            if (favorites == null)
                  favorites = new ArrayList<PlayList>();
            // No duplicate check: adding a playlist whose name is already stored keeps both
            // entries.
            favorites.add(generos);
            savePlayList(context, favorites);
      }

      public void removePlaylist(Context context, PlayList playlist1) {
            ArrayList<PlayList> playlist = getPlayList(context);
            if (playlist != null) {
                  
                  for (int i = 0; i < playlist.size(); i++) {
                        // Compares only names, not other fields; the stored entry's getNombre()
                        // must be non-null for equals() to be called.
                        if (playlist.get(i).getNombre().equals(playlist1.getNombre())) {
                              playlist.remove(i);
                        }
                  }
                  
                  // The list is written back even when nothing matched; nothing is written at all
                  // when no list was ever stored.
                  savePlayList(context, playlist);
            }
      }

      public ArrayList<PlayList> getPlayList(Context context) {
            SharedPreferences settings;
            List<PlayList> playlist1;
            

            settings = context.getSharedPreferences(PREFS_NAME,
                        Context.MODE_PRIVATE);
         

            // When the key is missing there is no JSON to parse, so absence is reported as null
            // instead of an empty list.
            if (settings.contains(PLAYLIST)) {
                  String jsonFavorites = settings.getString(PLAYLIST, null);
                  Gson gson = new Gson();
                  PlayList[] playlistItems = gson.fromJson(jsonFavorites,
                              PlayList[].class);

                  playlist1 = Arrays.asList(playlistItems);
                  // Arrays.asList gives a fixed-size view, so copying into a new ArrayList lets
                  // callers add and remove, and makes the cast below valid.
                  playlist1 = new ArrayList<PlayList>(playlist1);
            } else
                  return null;

            return (ArrayList<PlayList>) playlist1;
      }
      
      
      
      //Metodos para los sonidos.
      
      
      public void  saveSonds(Context context, List<Sounds> playlist1) {
          SharedPreferences settings;
          SharedPreferences.Editor editor;
       

          settings = context.getSharedPreferences(PREFS_NAME,
                      Context.MODE_PRIVATE);
          editor = settings.edit();

          Gson gson = new Gson();
          // Same JSON array format as playlists, but stored under the SOUNDS key, so the two lists
          // never overwrite each other.
          String jsonFavorites = gson.toJson(playlist1);

          editor.putString(SOUNDS, jsonFavorites);

          editor.commit();
    }

    public void addSounds(Context context, Sounds generos) {
          // Null means no sounds were ever saved; the first add creates the list.
          List<Sounds> favorites = getSounds(context);
          if (favorites == null)
                favorites = new ArrayList<Sounds>();
          favorites.add(generos);
          saveSonds(context, favorites);
    }

    public void removeSounds(Context context, Sounds playlist1) {
          ArrayList<Sounds> playlist = getSounds(context);
          if (playlist != null) {
                
                for (int i = 0; i < playlist.size(); i++) {
                      // Matches sounds by name alone, with the same non-null requirement on the
                      // stored name.
                      if (playlist.get(i).getNombre().equals(playlist1.getNombre())) {
                            playlist.remove(i);
                      }
                }
                
                saveSonds(context, playlist);
          }
    }

    public ArrayList<Sounds> getSounds(Context context) {
          SharedPreferences settings;
          List<Sounds> playlist1;
          

          settings = context.getSharedPreferences(PREFS_NAME,
                      Context.MODE_PRIVATE);
       

          // Returns null rather than an empty list when no sounds were ever saved.
          if (settings.contains(SOUNDS)) {
                String jsonFavorites = settings.getString(SOUNDS, null);
                Gson gson = new Gson();
                Sounds[] sounds = gson.fromJson(jsonFavorites,
                        Sounds[].class);

                playlist1 = Arrays.asList(sounds);
                // Copies into a resizable ArrayList so the returned list can be modified and the
                // cast holds.
                playlist1 = new ArrayList<Sounds>(playlist1);
          } else
                return null;

          return (ArrayList<Sounds>) playlist1;
    }
     
      
}
