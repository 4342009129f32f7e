/*
 * Builds the HTML test summary through myReader, then prints the working directory that its
 * relative paths resolve against. newFileWala reads a fixed CSV under data/ in that directory line
 * by line, splitting each line on commas.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class createReport {
     public void newFileWala() throws IOException {
		 
		String csvFile = 	System.getProperty("user.dir")+"/data/20191206_194538.csv";
			String line = "";
			String cvsSplitBy = ",";
			try (BufferedReader br = new BufferedReader(new FileReader(csvFile))) {
			while ((line = br.readLine()) != null) {
			String[] Testcases = line.split(cvsSplitBy);
			System.out.println();

			}

			} catch (IOException e) {
			e.printStackTrace();
			}

		}

     public static void main(String[] args) throws IOException {

        // createMyReport lists the .txt configs again on its own, so the array returned here is
        // discarded.
        myReader reader1 = new myReader();
        reader1.getFile();
        reader1.createMyReport();
        
        Path currentRelativePath = Paths.get("");
		String absolutePath = currentRelativePath.toAbsolutePath().toString();
		System.out.println("Current relative path is: " + absolutePath);

}

}
