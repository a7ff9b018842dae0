/*
 * Keeps a count per key in the HashMap cs, which subclasses read and write directly. Adding raises
 * a key's count, removing lowers it by one and drops the key at zero, and the ranking methods read
 * the map. The iterator yields each key as many times as its count.
 */
package fork.lib.math.applied.stat;

import fork.lib.base.Print;
import fork.lib.base.collection.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class FrequencyCount<K> implements Iterable{
	protected HashMap<K, Integer> cs;

	public FrequencyCount(Collection<K> al) {
		cs = new HashMap<K, Integer>();
		addAll(al);
	}

	public FrequencyCount(K ... os) {
		cs = new HashMap<K, Integer>();
		this.addAll(os);
	}

	public FrequencyCount() {
		cs = new HashMap<K, Integer>();
	}

	/**
	 * n is added as given, even when negative, after a missing key is first created with count
	 * zero.
	 */
	public void add(K k, int n) {
		if (!cs.containsKey(k))
			cs.put(k, 0);
		cs.put(k, cs.get(k) + n);
	}

	public void add(K k) {
		add(k, 1);
	}

	/**
	 * A key whose count is one or less is removed outright, and a missing key is ignored.
	 */
	public void remove(K k) {
		if (!cs.containsKey(k))
			return;
		int nn = cs.get(k) - 1;
		if (nn <= 0)
			cs.remove(k);
		else
			cs.put(k, nn);
	}
	
	public void addAll(Collection ks) {
		Iterator<K> it = ks.iterator();
		while (it.hasNext())
			add(it.next());
	}
	
	public void addAll(K ... ks) {
		for(int i=0;i<ks.length; i++)
			add(ks[i]);
	}
	public HashMap<K,Integer> getFrequencyCounts(){
		return this.cs;
	}
	/**
	 * Scans through the repeating iterator, so each key is seen count times. The strict comparison
	 * keeps the first key in iteration order among ties, and an empty map gives null.
	 */
	public K mostFrequentKey(){
		int mfc=Integer.MIN_VALUE;
		K ret=null;
		Iterator<K> it=iterator();
		while(it.hasNext()){
			K k=it.next();
			int fc=this.getCount(k);
			if(fc>mfc){
				mfc=fc;
				ret=k;
			}
		}
		return ret;
	}
	public K leastFrequentKey(){
		int mfc=Integer.MAX_VALUE;
		K ret=null;
		Iterator<K> it=iterator();
		while(it.hasNext()){
			K k=it.next();
			int fc=this.getCount(k);
			if(fc<mfc){
				mfc=fc;
				ret=k;
			}
		}
		return ret;
	}

	public ArrayList<K> keys() {
		ArrayList<K> ret = new ArrayList<K>();
		ret.addAll(cs.keySet());
		return ret;
	}

	/**
	 * Collections.sort needs mutually comparable keys and throws otherwise, which the iterator
	 * catches.
	 */
	public ArrayList<K> sortedKeys() {
		ArrayList ret = keys();
		Collections.sort(ret);
		return ret;
	}
	
	public ArrayList<K> getKeysSortedByCounts(){
		return getKeysSortedByCounts(true);
	}
	public ArrayList<K> getKeysSortedByCountsReversed(){
		return getKeysSortedByCounts(false);
	}
	/**
	 * Collections.sort is stable, so keys with equal counts keep their map order.
	 */
	private ArrayList<K> getKeysSortedByCounts(final boolean incr){
		ArrayList<Pair<K,Integer>> kcs=keyCount();
		Collections.sort(kcs, new Comparator<Pair<K,Integer>>(){

			@Override
			public int compare(Pair<K, Integer> o1, Pair<K, Integer> o2) {
				if(incr)
					return o1.b().compareTo(o2.b());
				return o2.b().compareTo(o1.b());
			}});
		ArrayList<K> ret=new ArrayList<K>();
		for(int i=0;i<kcs.size();i++)
			ret.add(kcs.get(i).a());
		return ret;
	}
	protected ArrayList<Pair<K,Integer>> keyCount(){
		ArrayList<Pair<K,Integer>> kcs=new ArrayList<Pair<K,Integer>>();
		for(K k:cs.keySet())
			kcs.add(new Pair<K,Integer>(k,cs.get(k)));
		return kcs;
	}
	public int totalCounts() {
		Iterator<K> it = cs.keySet().iterator();
		int ret = 0;
		while (it.hasNext())
			ret += cs.get(it.next());
		return ret;
	}

	public int keySize() {
		return cs.keySet().size();
	}
 
	public int getCount(K k) {
		return cs.get(k);
	}

	// Yields each key (sorted if possible) as many times as its count.
	@Override
	public Iterator<K> iterator() {
		// Keys are snapshotted when the iterator is created, but counts are read from cs on every
		// next call, so in main the -1 added afterwards is never yielded. cind counts the copies
		// of the current key and kind indexes the key list.
		return new Iterator<K>() {
			int cind = 0;
			int kind = 0;
			ArrayList<K> ks;
			{
				try{
					ks=sortedKeys();
				}catch(Exception e){
					ks=keys();
				}
			}
			@Override
			public boolean hasNext() {
				return kind < ks.size();
			}

			@Override
			public K next() {
				K ret = ks.get(kind);
				int num = cs.get(ret).intValue();
				cind++;
				if (cind >= num) {
					cind = 0;
					kind++;
				}
				return ret;
			}

			@Override
			public void remove() {
			}
		};
	}

	public void print() {
		Print.map(this.getFrequencyCounts());
	}

	public static void main(String[] args) throws Exception {
		FrequencyCount<Integer> fc = new FrequencyCount<Integer>();
		fc.add(1);
		fc.add(1);
		fc.add(1);
		fc.add(1);
		fc.add(2);
		fc.add(2);
		fc.add(2);
		fc.add(2);
		fc.add(2);
		fc.add(2);
		fc.add(20);
		fc.add(245);
		Iterator<Integer> it=fc.iterator();
		fc.add(-1);
		fc.add(-1);
		fc.add(-1);
		while(it.hasNext()){
			System.out.println( it.next());
		}
	}

}
