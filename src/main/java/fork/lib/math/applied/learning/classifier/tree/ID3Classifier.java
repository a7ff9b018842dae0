/*
 * Tree classifier for ID3 trees that can also be rebuilt from their text form. parseClassifier
 * maps header names to column indexes and splits the text into lines. parseNode then builds the
 * tree recursively, one indentation level per depth. Each parsed node gets an ID3Condition from
 * its line and then either a leaf value or a split column.
 */
package fork.lib.math.applied.learning.classifier.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ID3Classifier extends TreeClassifier
{
	
	public ID3Classifier(TreeNode root) throws Exception
	{
		super(root);
	}
	public ID3Classifier(TreeNode root, List<String> head) throws Exception
	{
		super(root, head);
	}
	
	
	
	public static ID3Classifier parseClassifier(String str, List<String> head) throws Exception
	{
		HashMap<String, Integer> headInd = new HashMap<String, Integer>();
		
		// With duplicate header names, the last column index wins.
		for(int i = 0; i < head.size(); i++) headInd.put(head.get(i), i);
		
		TreeNode root = new ID3Node();
		parseNode(root, Arrays.asList(str.split("\n")), 0, headInd, null);
		return new ID3Classifier(root, head);
	}
	
	
	
	
	/**
	 * rows holds this node's line first, followed by the lines of its subtree; an empty list or a
	 * blank first line leaves dn unchanged.
	 */
	private static void parseNode(TreeNode dn, List<String> rows, int lvl, HashMap<String, Integer> headInd, TreeNode parent) throws Exception
	{
		if(rows.isEmpty() || rows.get(0).equals("")) return;
		String r0 = parseLine(rows.get(0), lvl);
		// Below the root, the text before the IS or CONDITION marker is the value that routes a
		// parent's row to this node.
		if(parent != null) dn.setCondition(new ID3Condition(Double.parseDouble(r0.split(r0.contains(IS) ? IS : CONDITION)[0])));
		// A line with the IS marker is a leaf whose output follows the marker; no further lines
		// are read.
		if(r0.contains(IS))
		{
			String[] ss = r0.split(IS);
			dn.ifLeaf = true;
			dn.leafVal = Double.parseDouble(ss[1]);
			return;
		}
		
		// The split column name is the whole root line, or the text after CONDITION for inner
		// nodes.
		String splstr;
		if(parent == null) 
		{
			splstr = r0;
		}
		else 
		{
			String[] ss = r0.split(CONDITION);
			splstr = ss[1];
		}
		
		dn.ind = headInd.get(splstr);
		
		ArrayList<ArrayList<String>> splrows = new ArrayList<ArrayList<String>>();
		ArrayList<String> buff = new ArrayList<String>();
		
		// Groups deeper lines into child blocks. Each line exactly one level deeper starts a new
		// block, and deeper lines join the current one; lines at lvl or shallower are skipped.
		for(int i = 0; i < rows.size(); i++)
		{
			String l = rows.get(i);
			
			int llv = lineLevel(l);
			
			if(llv > lvl)
			{
				if(llv == lvl + 1)
				{
					if(!buff.isEmpty()) 
					{
						splrows.add(buff);
						buff = new ArrayList<String>();
					}
				}
				buff.add(l);
			}
		}
		if(!buff.isEmpty()) splrows.add(buff);
		
		// Children are linked to dn before recursion, in text order.
		for(int i = 0; i < splrows.size(); i++)
		{
			TreeNode ch = new ID3Node();
			ch.setParent(dn);
			dn.children.add(ch);
			parseNode(ch, splrows.get(i), lvl + 1, headInd, dn);
		}
	}

	

}
